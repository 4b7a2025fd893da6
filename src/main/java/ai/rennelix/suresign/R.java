package ai.rennelix.suresign;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background = 0x7f06001d;

    public static int error = 0x7f060031;

    public static int on_background = 0x7f060046;

    public static int on_error = 0x7f060047;

    public static int on_primary = 0x7f060048;

    public static int on_secondary = 0x7f060049;

    public static int on_surface = 0x7f06004a;

    public static int primary = 0x7f06004b;

    public static int primary_variant = 0x7f060054;

    public static int secondary = 0x7f060057;

    public static int surface = 0x7f06005c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0e001c;

    public static int clear = 0x7f0e0024;

    public static int confirm_password = 0x7f0e0028;

    public static int documents = 0x7f0e002c;

    public static int draw = 0x7f0e002d;

    public static int email = 0x7f0e002f;

    public static int error_email_invalid = 0x7f0e0030;

    public static int error_email_required = 0x7f0e0031;

    public static int error_name_required = 0x7f0e0032;

    public static int error_network = 0x7f0e0033;

    public static int error_password_required = 0x7f0e0034;

    public static int error_password_short = 0x7f0e0035;

    public static int error_passwords_mismatch = 0x7f0e0036;

    public static int error_unauthorized = 0x7f0e0037;

    public static int forgot_password = 0x7f0e003f;

    public static int have_account = 0x7f0e0043;

    public static int login = 0x7f0e0046;

    public static int name = 0x7f0e0080;

    public static int no_account = 0x7f0e0082;

    public static int password = 0x7f0e0084;

    public static int profile = 0x7f0e0085;

    public static int register = 0x7f0e0088;

    public static int save_signature = 0x7f0e0089;

    public static int sign_document = 0x7f0e008c;

    public static int sign_out = 0x7f0e008d;

    public static int templates = 0x7f0e0095;

    public static int type = 0x7f0e0098;

    public static int upload = 0x7f0e0099;

    public static int upload_image = 0x7f0e009a;
  }

  public static final class style {
    private style() {}

    public static int Theme_SureSign = 0x7f0f010f;
  }
}
