/*
 * Drives the sign-in, registration, password reset, phone change, sign-out, account closing and
 * token refresh screens end to end under Robolectric, against the recording server that AppTest
 * starts for each test. A test either overrides routes with server.route before the request goes
 * out or relies on the default table. It then types into fields, clicks views and follows started
 * intents with next. Assertions read back what the server recorded (path, form params, headers)
 * and what the app stored: the access_token preference, LoginManager's user and the push alias.
 * Tests that need a signed-in driver call signIn first, which seeds token-1 and refresh-1.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Recorded;
import cn.jpush.android.api.JPushInterface;

import com.dorrabex.newtrunk.activity.ChangePhoneActivity;
import com.dorrabex.newtrunk.activity.LogOffActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.RegisterActivity;
import com.dorrabex.newtrunk.activity.RegisterNextActivity;
import com.dorrabex.newtrunk.activity.SetPwdActivity;
import com.dorrabex.newtrunk.activity.SettingActivity;
import com.dorrabex.newtrunk.activity.SuccessResultActivity;
import com.dorrabex.newtrunk.activity.TokenFailureActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens, each from the launcher (or Mine / Settings), and the error paths they rest on. */
public class AccountTest extends AppTest {

    /**
     * Reply body for SMS login and registration; it carries token-2, refresh-2 and user id 1002,
     * which the tests later expect in the preference and as the push alias.
     */
    private static final String TOKEN = "{\"access_token\":\"token-2\",\"token_type\":\"bearer\",\"refresh_token\":\"refresh-2\","
            + "\"expires_in\":43199,\"user\":{\"id\":\"1002\",\"identity\":1,\"realname\":\"\",\"realnameAuth\":0,\"type\":1,\"userSerialNumber\":\"SJ2\"}}";
    /**
     * Generic success reply with code 200, used for code sending, password reset and account
     * actions.
     */
    private static final String OK = "{\"code\":200,\"message\":\"成功\"}";

    /**
     * Starts the launcher intent of the app's own package as a LoginActivity. After signIn, that
     * screen goes on to start MainActivity, which callers pick up with next. Its controller is not
     * kept in shown, so next(Class) never destroys it.
     */
    private static LoginActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The next started activity of that class (skipping system screens such as the battery request);
     * finished ones are destroyed first, as Android does.
     */

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Clicks confirm_text in the most recently shown dialog, so a confirm dialog must already be
     * up.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
    }

    /**
     * Reads the stored access_token preference: null when it was never written, and the tests
     * expect an empty string after sign-out.
     */
    private static String token() {
        return BaseApplication.getInstance().getSp().getString("access_token", null);
    }

    /**
     * Uses waitFor because toasts shown after a server reply appear only once the looper has run.
     */
    private void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /**
     * Set by openSettings so that j06 can check that signing out from Settings also finishes the
     * tabs screen.
     */
    private MainActivity main;

    /** Signed in, from the launcher to Mine → 设置. */
    private SettingActivity openSettings() {
        // signIn comes before launch so that the launcher screen moves on to MainActivity.
        signIn();
        launch();
        main = next(MainActivity.class);
        click(main, R.id.my_layout);
        // settle lets the Mine tab's content attach before mine_setting_layout is looked up.
        settle();
        main.findViewById(R.id.mine_setting_layout).performClick();
        return next(SettingActivity.class);
    }

    /**
     * Ticks the agreement box every time, so only phone and password validation decides the
     * outcome; returns the same screen for chaining.
     */
    private static LoginActivity loginWith(LoginActivity login, String phone, String secret) {
        type(login, R.id.phoneEdit, phone);
        type(login, R.id.pwdEdit, secret);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.loginTxt);
        return login;
    }

    @Test
    public void j02PasswordLoginOpensTheTabsSignedIn() {
        LoginActivity login = loginWith(launch(), "13803510001", "secret123");
        // The login screen finishing is the sign that the password login reply was handled.
        waitFor(login::isFinishing);
        Recorded sent = server.last("/auth/mobile/password/login");
        assertEquals("13803510001", sent.param("mobile"));
        assertEquals("secret123", sent.param("password"));
        // The expected token and user 1001 come from the default route table, not from this test.
        assertEquals("5f0c8a3e-2b7d-4c61-9e4a-7d2f1b6c9a01", token());
        assertEquals("1001", LoginManager.getUserInfo().getId());
        assertEquals("1001", JPushInterface.alias);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main).contains("古交"));
        // The driver profile request sent after login must already carry the new token as a Bearer
        // header.
        assertEquals("Bearer 5f0c8a3e-2b7d-4c61-9e4a-7d2f1b6c9a01", server.last("/admin/v1.0/driver/1001").headers.get("authorization"));
    }

    @Test
    public void j03SmsLoginSendsTheCodeAndStoresTheToken() {
        // The {phone} segment matches any number; the path assertion below checks which number was
        // sent.
        server.route("GET", "/admin/v1.0/user/{phone}/sendVerifCodeForLogin", 200, OK);
        server.route("POST", "/auth/mobile/token/sms", 200, TOKEN);
        LoginActivity login = launch();
        click(login, R.id.msgLoginTxt);
        // msgLoginTxt switches the screen to code login, which reveals codeEdit.
        assertTrue(login.findViewById(R.id.codeEdit).isShown());
        type(login, R.id.phoneEdit, "13900000001");
        click(login, R.id.codeTxt);
        waitToast("验证码已发送");
        assertTrue(server.last("/sendVerifCodeForLogin").path.contains("/13900000001/"));
        // The countdown text shows the code request succeeded before the code is typed.
        assertTrue(texts(login).contains("s后可重新获取"));
        type(login, R.id.codeEdit, "123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.loginTxt);
        waitFor(login::isFinishing);
        assertEquals("13900000001", server.last("/auth/mobile/token/sms").param("mobile"));
        assertEquals("123456", server.last("/auth/mobile/token/sms").param("code"));
        assertEquals("token-2", token());
        // TOKEN's user carries no username, so this value is the phone typed above.
        assertEquals("13900000001", LoginManager.getUserInfo().getUsername());
        next(MainActivity.class);
    }

    @Test
    public void loginChecksInputAndShowsServerAndNetworkErrors() {
        LoginActivity login = launch();
        // Validation runs in this order: empty phone, then a 10-digit number, then an empty
        // password, then an unticked agreement; each one stops before any request.
        click(login, R.id.loginTxt);
        assertEquals("请输入手机号", toast());
        loginWith(login, "1380351000", "secret123");
        assertEquals("请输入正确的手机号", toast());
        loginWith(login, "13803510001", "");
        assertEquals("请输入密码", toast());
        type(login, R.id.pwdEdit, "secret123");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        click(login, R.id.loginTxt);
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        settle();
        // Null means none of the rejected attempts reached an /auth/ endpoint.
        assertNull(server.last("/auth/"));

        // A 400 reply's message is shown verbatim as the toast.
        server.route("POST", "/auth/mobile/password/login", 400, "{\"code\":400,\"message\":\"密码错误\"}");
        loginWith(login, "13803510001", "wrong-pass");
        waitToast("密码错误");
        // With the server stopped, the request fails at the network level; this gives the generic
        // failure toast and leaves login open without a token.
        server.stop();
        loginWith(login, "13803510001", "secret123");
        waitToast("网络请求失败，请稍后重试");
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(token()));
    }

    @Test
    public void j01RegisterWithSmsCodeShowsSuccessSignedIn() {
        server.route("GET", "/admin/v1.0/user/{phone}/sendVerifCodeForRegister", 200, OK);
        server.route("POST", "/admin/v1.0/user/register", 200, TOKEN);
        // Registration goes from the login title bar to RegisterActivity, then to
        // RegisterNextActivity, where the phone, code and invite code are filled in.
        click(launch(), R.id.titleRightLayout);
        click(next(RegisterActivity.class), R.id.next_text);
        RegisterNextActivity register = next(RegisterNextActivity.class);
        type(register, R.id.phone_edit, "13900000001");
        click(register, R.id.getcode_text);
        waitFor(() -> texts(register).contains("s后可重新获取"));
        type(register, R.id.code_edit, "654321");
        // An 11-digit phone number is accepted as the invite code here, while "12345" is rejected
        // in the next test.
        type(register, R.id.invitade_text, "13800138000");
        click(register, R.id.register_text);
        waitFor(() -> server.last("/user/register") != null);
        SuccessResultActivity success = next(SuccessResultActivity.class);
        assertTrue(texts(success).contains("注册成功"));
        Recorded sent = server.last("/user/register");
        // identity is sent as 1 although no field on this screen is typed for it.
        assertEquals("1", sent.param("identity"));
        assertEquals("13900000001", sent.param("cellPhoneNumber"));
        assertEquals("654321", sent.param("verCode"));
        assertEquals("13800138000", sent.param("inviteCode"));
        assertEquals("token-2", token());
        // The push alias follows the registered user's id from TOKEN, which is 1002.
        assertEquals("1002", JPushInterface.alias);
        click(success, R.id.confirm_txt);
        next(MainActivity.class);
    }

    @Test
    public void registerRefusesAnAlreadyRegisteredPhoneAndABadInviteCode() {
        // The screen treats a 201 status on the code request as an already registered phone: it
        // shows a toast and makes tips_text visible.
        server.route("GET", "/admin/v1.0/user/{phone}/sendVerifCodeForRegister", 201, OK);
        RegisterNextActivity register = start(RegisterNextActivity.class);
        type(register, R.id.phone_edit, "13803510001");
        click(register, R.id.getcode_text);
        waitToast("该手机号已注册");
        assertTrue(register.findViewById(R.id.tips_text).isShown());
        type(register, R.id.code_edit, "654321");
        // "12345" fails the invite code check locally. Clearing it then hits the
        // already-registered refusal, and no register request is ever sent.
        type(register, R.id.invitade_text, "12345");
        click(register, R.id.register_text);
        assertEquals("您输入的邀请码不正确", toast());
        type(register, R.id.invitade_text, "");
        click(register, R.id.register_text);
        assertEquals("该账号已注册，请核对！", toast());
        settle();
        assertNull(server.last("/user/register"));
    }

    @Test
    public void j04RecoverPasswordFromLogin() {
        server.route("GET", "/admin/v1.0/user/reset/sendVerifCode", 200, OK);
        server.route("POST", "/admin/v1.0/user/reset/newPwd", 200, OK);
        // setPwdTxt on the login screen opens the reset screen; a success toast and the screen
        // finishing end the flow.
        click(launch(), R.id.setPwdTxt);
        SetPwdActivity set = next(SetPwdActivity.class);
        type(set, R.id.phone_edit, "13803510001");
        click(set, R.id.getcode_text);
        waitFor(() -> texts(set).contains("s后可重新获取"));
        // The reset code request sends the phone as a cellPhoneNumber parameter, unlike the login
        // and register code requests, which put it in the path.
        assertEquals("13803510001", server.last("/reset/sendVerifCode").param("cellPhoneNumber"));
        type(set, R.id.msg_edittext, "112233");
        type(set, R.id.pwd_edit1, "newpass88");
        type(set, R.id.again_pwd, "newpass88");
        click(set, R.id.submit_text);
        waitToast("设置密码成功");
        assertTrue(set.isFinishing());
        Recorded sent = server.last("/reset/newPwd");
        assertEquals("13803510001", sent.param("cellPhoneNumber"));
        assertEquals("112233", sent.param("verCode"));
        assertEquals("newpass88", sent.param("newpwd"));
    }

    @Test
    public void setPasswordChecksCodeLengthMatchAndPhone() {
        server.route("GET", "/admin/v1.0/user/reset/sendVerifCode", 200, OK);
        // Started directly with flag 1. The checks run in order: a code was requested, the
        // password has at least 8 characters, both entries match, and finally the phone, which is
        // refused here after being changed from the number the code was requested for.
        SetPwdActivity set = start(SetPwdActivity.class, new Intent().putExtra("flag", 1));
        type(set, R.id.phone_edit, "13803510001");
        type(set, R.id.msg_edittext, "112233");
        type(set, R.id.pwd_edit1, "short");
        type(set, R.id.again_pwd, "short");
        // Submitting before any code was requested is refused first, even with all other fields
        // filled.
        click(set, R.id.submit_text);
        assertEquals("请获取验证码", toast());
        click(set, R.id.getcode_text);
        waitFor(() -> server.last("/reset/sendVerifCode") != null);
        click(set, R.id.submit_text);
        // "short" has 5 characters, below the 8-character minimum.
        assertEquals("密码最少为8位", toast());
        type(set, R.id.pwd_edit1, "newpass88");
        type(set, R.id.again_pwd, "newpass89");
        click(set, R.id.submit_text);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.again_pwd, "newpass88");
        type(set, R.id.phone_edit, "13803510002");
        click(set, R.id.submit_text);
        assertEquals("请输入正确的手机号", toast());
        settle();
        assertNull(server.last("/reset/newPwd"));
    }

    @Test
    public void j05ChangePhoneSignsOut() {
        server.route("GET", "/admin/v1.0/user/{phone}/sendVerifCodeForAlterUsername", 200, OK);
        server.route("POST", "/admin/v1.0/user/alterUsername", 200, OK);
        SettingActivity settings = openSettings();
        click(settings, R.id.change_phone_layout);
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        assertTrue(texts(change).contains("13803510001"));
        // The screen shows the current number 13803510001 and refuses it as the new number as soon
        // as it is typed, before any click.
        type(change, R.id.phone_edit, "13803510001");
        assertEquals("新手机号不能与原手机号相同", toast());
        type(change, R.id.phone_edit, "13900000002");
        click(change, R.id.getcode_text);
        waitToast("发送成功");
        assertTrue(server.last("/sendVerifCodeForAlterUsername").path.contains("/13900000002/"));
        type(change, R.id.msg_edittext, "445566");
        click(change, R.id.submit_text);
        // Submitting asks for confirmation; once confirmed, the phone change signs the driver out.
        confirmDialog();
        waitFor(change::isFinishing);
        assertEquals("退出登录成功", toast());
        // Signing out also finishes Settings and clears the token, the stored user's access token
        // and the push alias.
        assertTrue(settings.isFinishing());
        Recorded sent = server.last("/alterUsername");
        assertEquals("445566", sent.param("verCode"));
        // oldUsername is the number shown on screen, not the 13800138000 seeded by signIn.
        assertEquals("13803510001", sent.param("oldUsername"));
        assertEquals("13900000002", sent.param("newUsername"));
        assertEquals("", token());
        assertEquals("", LoginManager.getUserInfo().getAccess_token());
        assertNull(JPushInterface.alias);
    }

    @Test
    public void j06LogOutFromMineAndFromSettings() {
        SettingActivity settings = openSettings();
        // First path: logout_layout in Settings, with confirmation, finishes both Settings and the
        // tabs screen and reopens login.
        click(settings, R.id.logout_layout);
        confirmDialog();
        assertTrue(settings.isFinishing() && main.isFinishing());
        next(LoginActivity.class);
        assertEquals("", token());
        assertEquals("", LoginManager.getUserInfo().getId());
        assertTrue(TextUtils.isEmpty(JPushInterface.alias));

        // Second path: sign in again and use sign_out_rl on the Mine tab.
        signIn();
        launch();
        MainActivity again = next(MainActivity.class);
        click(again, R.id.my_layout);
        settle();
        again.findViewById(R.id.sign_out_rl).performClick();
        confirmDialog();
        assertTrue(again.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.loginTxt).isShown());
        assertEquals("", token());
        assertTrue(TextUtils.isEmpty(LoginManager.getUserInfo().getAccess_token()));
    }

    @Test
    public void j07CloseTheAccount() {
        SettingActivity settings = openSettings();
        click(settings, R.id.log_off_rl);
        LogOffActivity logOff = next(LogOffActivity.class);
        assertTrue(texts(logOff).contains("13803510001"));
        // A 400 refusal appears in a CommonAlertDialog's log_off_tip and leaves the driver signed
        // in with token-1.
        server.route("POST", "/admin/v1.0/user/logOff", 400, "{\"code\":400,\"message\":\"钱包尚有余额，不能注销\"}");
        click(logOff, R.id.next_btn);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("钱包尚有余额，不能注销", ((TextView) tips.findViewById(R.id.log_off_tip)).getText().toString());
        tips.findViewById(R.id.log_off_confirm).performClick();
        assertEquals("token-1", token());

        // With a 200 reply, the same button closes the account: a toast shows, the screen
        // finishes, login reopens and the token is cleared.
        server.route("POST", "/admin/v1.0/user/logOff", 200, OK);
        click(logOff, R.id.next_btn);
        waitToast("账号已注销");
        Recorded sent = server.last("/user/logOff");
        // userId is sent as 1001 from signIn, and the phone as the number shown on screen.
        assertEquals("1001", sent.param("userId"));
        assertEquals("13803510001", sent.param("cellPhoneNumber"));
        assertTrue(logOff.isFinishing());
        next(LoginActivity.class);
        assertEquals("", token());
    }

    @Test
    public void unreadableRefreshReplyKeepsTheDriverSignedIn() {
        // The last argument pairs this 401 with the Authorization header carrying token-1.
        server.route("GET", "/admin/v1.0/driver/{id}", 401, "{\"code\":401,\"message\":\"token过期\"}", "Authorization: Bearer token-1");
        // the gateway answers the refresh with an error page instead of JSON
        server.route("POST", "/auth/oauth/token", 200, "<html>bad gateway</html>");
        signIn();
        launch();
        next(MainActivity.class);
        // The refresh was attempted; settle then gives any follow-up time before the test checks
        // that the old tokens were kept.
        waitFor(() -> server.last("/auth/oauth/token") != null);
        settle();
        assertEquals("token-1", token());
        assertEquals("token-1", LoginManager.getUserInfo().getAccess_token());
        assertEquals("refresh-1", LoginManager.getUserInfo().getRefresh_token());
    }

    @Test
    public void j08ExpiredTokenIsRefreshedOrSendsToTokenFailure() {
        server.route("GET", "/admin/v1.0/driver/{id}", 401, "{\"code\":401,\"message\":\"token过期\"}", "Authorization: Bearer token-1");
        server.route("POST", "/auth/oauth/token", 200, "{\"access_token\":\"token-2\",\"refresh_token\":\"refresh-2\",\"token_type\":\"bearer\"}");
        signIn();
        launch();
        MainActivity main = next(MainActivity.class);
        // A 401 on the driver profile triggers the refresh, and the stored token changes to
        // token-2 once the refresh reply is handled.
        waitFor(() -> "token-2".equals(token()));
        Recorded refresh = server.last("/auth/oauth/token");
        // The refresh posts grant_type refresh_token together with the refresh token seeded by
        // signIn.
        assertEquals("refresh_token", refresh.param("grant_type"));
        assertEquals("refresh-1", refresh.param("refresh_token"));
        // The profile request is then repeated with the new token.
        waitFor(() -> "Bearer token-2".equals(server.last("/admin/v1.0/driver/1001").headers.get("authorization")));
        assertEquals("refresh-2", LoginManager.getUserInfo().getRefresh_token());

        // Second round: token-2 is now refused as well, and the refresh itself is rejected with a
        // 401.
        server.route("GET", "/admin/v1.0/driver/{id}", 401, "{\"code\":401,\"message\":\"token过期\"}", "Authorization: Bearer token-2");
        server.route("POST", "/auth/oauth/token", 401, "{\"code\":401,\"message\":\"refresh_token无效\"}");
        // Opening the Mine tab leads to a request under token-2, which starts the second refresh.
        click(main, R.id.my_layout);
        // A failed refresh clears the token and opens TokenFailureActivity; the dialog's positive
        // button finishes that screen and leads to login.
        waitFor(() -> "".equals(token()));
        assertEquals("refresh-2", server.last("/auth/oauth/token").param("refresh_token"));
        assertEquals("", LoginManager.getUserInfo().getAccess_token());
        TokenFailureActivity failure = next(TokenFailureActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(failure.isFinishing());
        next(LoginActivity.class);
    }
}
