package com.velroza.yxb.widget;

/**
 * Callbacks of the address picker (AddressPickerDialog).
 */
public class AddressSelectionCallbacks {

    /**
     * The four-argument form reports a full "province city district" choice; the three-argument
     * form reports "province city" when the chosen city has no districts.
     */
    public interface AddressChosenListener {
        void onAddressChosen(int provinceId, int cityId, int districtId, String text);

        void onAddressChosen(int provinceId, int cityId, String text);
    }
}
