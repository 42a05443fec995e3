package com.ixvetix.android.nativeplugin;

/**
 * Wrapper class for application resource identifiers.
 */
public final class R {
    /**
     * Class that encapsulates the attribute IDs and stylable values
     * contained in this package's XML files.
     */
    public static final class styleable {
        
    
        
    
            public static final int[] AdsAttrs = { 0x7f010006, 0x7f010007, 0x7f010008 };
            
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#adSize}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#adSize
         */
        public static final int AdsAttrs_adSize = 0x00000000;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#adSizes}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#adSizes
         */
        public static final int AdsAttrs_adSizes = 0x00000001;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#adUnitId}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#adUnitId
         */
        public static final int AdsAttrs_adUnitId = 0x00000002;
        
    
        
    
            public static final int[] LoadingImageView = { 0x7f010000, 0x7f010001, 0x7f010002 };
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#circleCrop
         */
        public static final int LoadingImageView_circleCrop = 2;
        
    
        
    
            public static final int[] SignInButton = { 0x7f010003, 0x7f010004, 0x7f010005 };
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link com.ixvetix.android.nativeplugin.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.ixvetix.android.nativeplugin.R.attr#scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    };
    
    //  themes
    public static final class style {
        public static final int MyTransparentTheme = 0x7f070002;
        public static final int Theme_IAPTheme = 0x7f070000;
        public static final int Theme_Transparent = 0x7f070003;
        public static final int UnityThemeSelector = 0x7f070004;
        public static final int VrActivityTheme = 0x7f070001;
    }
    
    
    //  layout xml
    public static final class layout {
        // date picker & time picker
        public static final int pickers = 0x7f030000; 
        public static final int progressdialog = 0x7f030001;  // progress dialog ui
    }
    
    //  drawables
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int common_full_open_on_phone = 0x7f020001;
        public static final int common_google_signin_btn_icon_dark = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020005;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020006;
        public static final int common_google_signin_btn_icon_light = 0x7f020007;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000a;
        public static final int common_google_signin_btn_text_dark = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02000e;
        public static final int common_google_signin_btn_text_disabled = 0x7f02000f;
        public static final int common_google_signin_btn_text_light = 0x7f020010;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020011;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020012;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020013;
        public static final int googleg_disabled_color_18 = 0x7f020014;
        public static final int googleg_standard_color_18 = 0x7f020015;
    }
    
    //  colors
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f060008; // The color used for the dark sign-in button text
        public static final int common_google_signin_btn_text_dark_default = 0x7f060000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060003;
        public static final int common_google_signin_btn_text_light = 0x7f060009; // The color used for the light sign-in button text
        public static final int common_google_signin_btn_text_light_default = 0x7f060004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f060006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060007;
        public static final int common_google_signin_btn_tint = 0x7f06000a;
    }
    
    //  attributes
    public static final class attr {
        /** ADS */
        public static final int adSize = 0x7f010006; // Ad Size
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
        /** Login */
        public static final int buttonSize = 0x7f010003; // Login Button Size
        public static final int colorScheme = 0x7f010004;
        public static final int scopeUris = 0x7f010005;
        /** Images */
        public static final int imageAspectRatioAdjust = 0x7f010000; // Loading Image
        public static final int imageAspectRatio = 0x7f010001;
        public static final int circleCrop = 0x7f010002;
    }
    
    //  id
    public static final class id {
        public static final int adjust_height = 0x7f080000;
        public static final int adjust_width = 0x7f080001;
        public static final int none = 0x7f080002;
        public static final int icon_only = 0x7f080003;
        public static final int standard = 0x7f080004;
        public static final int wide = 0x7f080005;
        public static final int auto = 0x7f080006;
        public static final int dark = 0x7f080007;
        public static final int light = 0x7f080008;
        // date & time picker
        public static final int datePicker = 0x7f080009; // Date Picker Resource
        public static final int timePicker = 0x7f08000a; // Time Picker Resource
        public static final int picker_cancel = 0x7f08000b; // Cancel button Resource
        public static final int picker_okay = 0x7f08000c;   // OK button Resource
        /** progress dialog ui */
        public static final int loading_text = 0x7f08000e;
        public static final int progressBar = 0x7f08000d;
    }
    
    
    //  integers
    public static final class integer {
        public static final int google_play_services_version = 0x7f040000;
    }
    
    
    //  Strings 
    public static final class string {
        public static final int app_name = 0x7f050017;
        public static final int common_google_play_services_enable_button = 0x7f050001;
        public static final int common_google_play_services_enable_text = 0x7f050002;
        public static final int common_google_play_services_enable_title = 0x7f050003;
        public static final int common_google_play_services_install_button = 0x7f050004;
        public static final int common_google_play_services_install_text = 0x7f050005;
        public static final int common_google_play_services_install_title = 0x7f050006;
        public static final int common_google_play_services_notification_ticker = 0x7f050007;
        public static final int common_google_play_services_unknown_issue = 0x7f050000;
        public static final int common_google_play_services_unsupported_text = 0x7f050008;
        public static final int common_google_play_services_update_button = 0x7f050009;
        public static final int common_google_play_services_update_text = 0x7f05000a;
        public static final int common_google_play_services_update_title = 0x7f05000b;
        public static final int common_google_play_services_updating_text = 0x7f05000c;
        public static final int common_google_play_services_wear_update_text = 0x7f05000d;
        public static final int common_open_on_phone = 0x7f05000e;
        public static final int common_signin_button_text = 0x7f05000f;
        public static final int common_signin_button_text_long = 0x7f050010;
        public static final int s1 = 0x7f050011;
        public static final int s2 = 0x7f050012;
        public static final int s3 = 0x7f050013;
        public static final int s4 = 0x7f050014;
        public static final int s5 = 0x7f050015;
        public static final int s6 = 0x7f050016;
    }
}
