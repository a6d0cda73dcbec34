package com.app.wrench.autheneticationapp;

public final class R {

    public static final class anim {
        public static final int enter = 2130771996;
        public static final int enter2 = 2130771997;
        public static final int exit = 2130771998;
        public static final int exit2 = 2130771999;

        private anim() {
        }
    }

    public static final class color {
        public static final int backgroundBorder = 2131034141;
        public static final int buttonColor = 2131034152;
        public static final int colorAccent = 2131034161;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int custom_dialog_background = 2131034164;
        public static final int drawableColor = 2131034207;
        public static final int drawableColorStroke = 2131034208;
        public static final int ic_launcher_background = 2131034215;
        public static final int textColor = 2131034892;
        public static final int windowBackground = 2131034895;

        private color() {
        }
    }

    public static final class drawable {
        public static final int button_background = 2131165314;
        public static final int button_background_dialog = 2131165315;
        public static final int button_background_no_round = 2131165316;
        public static final int button_confirmation = 2131165317;
        public static final int edit_text_border = 2131165323;
        public static final int ic_add_black = 2131165324;
        public static final int ic_confirm_right = 2131165334;
        public static final int ic_delete = 2131165335;
        public static final int ic_done = 2131165336;
        public static final int ic_edit = 2131165337;
        public static final int ic_launcher_background = 2131165339;
        public static final int ic_launcher_foreground = 2131165340;
        public static final int ic_lock = 2131165341;
        public static final int ic_person = 2131165349;
        public static final int ic_refresh = 2131165350;
        public static final int ic_servers = 2131165352;
        public static final int ic_settings = 2131165353;
        public static final int smartproject = 2131165427;
        public static final int smartproject2 = 2131165428;
        public static final int text_view_border = 2131165430;

        private drawable() {
        }
    }

    public static final class font {
        public static final int opensans_regular = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int btn_check = 2131296357;
        public static final int btn_check2 = 2131296358;
        public static final int btn_login = 2131296359;
        public static final int btn_name = 2131296360;
        public static final int btn_refresh = 2131296361;
        public static final int btn_register = 2131296362;
        public static final int btn_resend = 2131296363;
        public static final int card_top = 2131296368;
        public static final int constraint_otp = 2131296391;
        public static final int device_name = 2131296417;
        public static final int dialog_msg_button = 2131296419;
        public static final int fab = 2131296453;
        public static final int imgLogo = 2131296493;
        public static final int linear_delete = 2131296513;
        public static final int linear_login_section = 2131296514;
        public static final int linear_server_section = 2131296515;
        public static final int linear_settings = 2131296516;
        public static final int pin_entry_text = 2131296629;
        public static final int privacyPolicy = 2131296634;
        public static final int recycler_device = 2131296640;
        public static final int saleListingLinear = 2131296649;
        public static final int toolbar_otp = 2131296746;
        public static final int txt_back = 2131296761;
        public static final int txt_configure = 2131296762;
        public static final int txt_dialog_msg = 2131296763;
        public static final int txt_name = 2131296764;
        public static final int txt_num1 = 2131296765;
        public static final int txt_otp = 2131296766;
        public static final int txt_password = 2131296767;
        public static final int txt_server_url = 2131296768;
        public static final int txt_user_name = 2131296769;
        public static final int txt_verification_code = 2131296770;
        public static final int txt_verification_message = 2131296771;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_device = 2131492892;
        public static final int activity_login = 2131492893;
        public static final int activity_otp = 2131492894;
        public static final int common_dialog = 2131492895;
        public static final int common_html_display_dialog = 2131492896;
        public static final int device_row = 2131492913;
        public static final int transparent_progress_dialog = 2131492977;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Str_Account_Added_Successfully = 2131755008;
        public static final int Str_Account_Removed_Successfully = 2131755009;
        public static final int Str_Account_Updated_Successfully = 2131755010;
        public static final int Str_An_Account_With_Same_Login_Name_Already_Exists = 2131755011;
        public static final int Str_Are_You_Sure_You_Want_To_Remove_Selected_Configuration = 2131755012;
        public static final int Str_Back = 2131755013;
        public static final int Str_Cannot_Find_Requested_Server = 2131755014;
        public static final int Str_Check = 2131755015;
        public static final int Str_Configure = 2131755016;
        public static final int Str_Incorrect_Url = 2131755017;
        public static final int Str_Internal_Server_Error = 2131755018;
        public static final int Str_Login = 2131755019;
        public static final int Str_Login_Name = 2131755020;
        public static final int Str_Multi_Factor_Authentication_Agent = 2131755021;
        public static final int Str_Name = 2131755022;
        public static final int Str_No = 2131755023;
        public static final int Str_OK = 2131755024;
        public static final int Str_OTP = 2131755025;
        public static final int Str_Otp_Successfully_Sent_Check_Your_Mail = 2131755026;
        public static final int Str_Password = 2131755027;
        public static final int Str_Please_Enter_A_Name = 2131755028;
        public static final int Str_Please_Enter_A_Valid_Server_Url = 2131755029;
        public static final int Str_Please_Enter_A_Valid_login_Name = 2131755030;
        public static final int Str_Please_Enter_Otp__Sent_On_Email = 2131755031;
        public static final int Str_Please_Enter_Valid_Credential_Details = 2131755032;
        public static final int Str_Refresh = 2131755033;
        public static final int Str_Register = 2131755034;
        public static final int Str_Resend_otp = 2131755035;
        public static final int Str_Server_Url = 2131755036;
        public static final int Str_Settings = 2131755037;
        public static final int Str_Show_Toast_Error = 2131755038;
        public static final int Str_Verification_Code = 2131755039;
        public static final int Str_Yes = 2131755040;
        public static final int app_name = 2131755069;
        public static final int handshakeCode = 2131755093;
        public static final int otp_count = 2131755206;
        public static final int str_Delete = 2131755219;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820555;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131821088;
        public static final int TransparentProgressDialog = 2131821287;

        private style() {
        }
    }

    private R() {
    }
}
