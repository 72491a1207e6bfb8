/*
 * Holds public final references to the login layout's views and a protected LoginViewModel field.
 * It registers no observables and writes no view values itself; both are left to concrete
 * ViewDataBinding subclasses that pass the mapped views into its constructor.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.login.page.LoginViewModel;
import com.velroza.yxb.widget.SoftKeyBoardSatusView;

    public abstract class LoginFormBinding extends ViewDataBinding {

        public final TextView titleText;
        public final Button submitButton;
        public final ImageView clearIcon;
        public final ImageView eyeIcon;
        public final Button codeButton;
        public final LinearLayout formContainer;
        public final TextInputEditText phoneInput;
        public final SoftKeyBoardSatusView keyboardStatus;
        public final TextInputEditText passwordInput;
        public final ImageView logoImage;
        public final TextInputLayout phoneLayout;
        public final RelativeLayout loginPanel;
        public final ImageView closeIcon;
        public final ImageView helpIcon;
        public final TextInputLayout passwordLayout;
        public final RelativeLayout agreementPanel;
        /**
         * Nothing in this class assigns it, so it stays null until a subclass stores a model.
         */
        protected LoginViewModel viewModel;

        /**
         * Each view argument is stored once in its matching final field. _localFieldCount is
         * forwarded as the number of observable ids the subclass may register.
         */
        protected LoginFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, Button submitButton, ImageView clearIcon, ImageView eyeIcon, Button codeButton, LinearLayout formContainer, TextInputEditText phoneInput, SoftKeyBoardSatusView keyboardStatus, TextInputEditText passwordInput, ImageView logoImage, TextInputLayout phoneLayout, RelativeLayout loginPanel, ImageView closeIcon, ImageView helpIcon, TextInputLayout passwordLayout, RelativeLayout agreementPanel
        ) {
            // The superclass is built first and sizes its observer table from _localFieldCount
            // before any view field is assigned.
            super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
            this.submitButton = submitButton;
            this.clearIcon = clearIcon;
            this.eyeIcon = eyeIcon;
            this.codeButton = codeButton;
            this.formContainer = formContainer;
            this.phoneInput = phoneInput;
            this.keyboardStatus = keyboardStatus;
            this.passwordInput = passwordInput;
            this.logoImage = logoImage;
            this.phoneLayout = phoneLayout;
            this.loginPanel = loginPanel;
            this.closeIcon = closeIcon;
            this.helpIcon = helpIcon;
            this.passwordLayout = passwordLayout;
            this.agreementPanel = agreementPanel;
        }
    }
