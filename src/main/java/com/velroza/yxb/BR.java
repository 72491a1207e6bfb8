package com.velroza.yxb;

/**
 * Ids of the data binding variables, as the binding classes' setVariable and
 * notifyPropertyChanged use them. 0 (_all) means every property of an observable has changed.
 */
public class BR {
    public static final int _all = 0;
    public static final int incomeDetail = 1;
    public static final int data = 3;
    public static final int item = 4;
    public static final int searchViewModel = 5;
    public static final int titleViewModel = 6;
    public static final int logisticsItem = 7;
    public static final int applyViewModel = 9;
    public static final int registerViewModel = 11;
    public static final int layoutVisibility = 12;
    public static final int messageViewModel = 13;
    public static final int productInfo = 14;
    public static final int price = 15;
    public static final int productItem = 16;
    public static final int viewModel = 17;
    public static final int taskItem = 18;
    public static final int homeViewModel = 19;
    public static final int model = 20;
}
