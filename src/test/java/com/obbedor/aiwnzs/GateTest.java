/*
 * Tests the gate that AiImgActivity.start and AiLoverActivity.start put in front of their screens.
 * With the SDK switch off, a start first goes to LoginActivity; once logged in, it shows a dialog
 * that leads to an ID-card dialog, whose asynchronous check ends in a toast and, on success, opens
 * the screen and is remembered by IDCheckUtil, so later starts skip the gate. The tests drive a
 * MainActivity as the caller and read the intents it started through its shadow. The ad switch is
 * static state, so it is reset after every test.
 */
package com.obbedor.aiwnzs;

import android.app.Dialog;
import android.widget.EditText;

import com.galrozo.ailibrary.utils.IDCheckUtil;
import com.hhjz.adlib.HHADSDK;
import com.obbedor.aiwnzs.ui.AiImgActivity;
import com.obbedor.aiwnzs.ui.AiLoverActivity;
import com.obbedor.aiwnzs.ui.MainActivity;
import com.obbedor.aiwnzs.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login gate and the real-name check in front of the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GateTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @After
    public void switchOff() {
        // The switch outlives a test, and the tests that expect the gate rely on it being off.
        HHADSDK.setAllSwitch(false);
    }

    /**
     * Each call consumes one started intent; null means no activity was started since the previous
     * call.
     */
    private String next() {
        android.content.Intent intent = shadow.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The first start must be diverted to login; a separately built LoginActivity then logs in
     * with no input, and finishing is taken as success.
     */
    private void logIn() {
        AiImgActivity.start(activity);
        assertEquals(LoginActivity.class.getName(), next());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(login.isFinishing());
    }

    /**
     * Opens the real-name dialogs from AiImgActivity.start and fills the ID card dialog.
     */
    private Dialog idCard(String idCardNO, String name) {
        // After login the start shows a first dialog; its confirm button opens the ID-card dialog,
        // which is then the latest one.
        AiImgActivity.start(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et1)).setText(idCardNO);
        ((EditText) dialog.findViewById(R.id.et2)).setText(name);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Returned so callers can check whether a refused entry kept the dialog open.
        return dialog;
    }

    @Test
    public void loginThenRealNameOpensTheScreenAndIsRemembered() throws Exception {
        logIn();
        idCard("11010519491231002X", "张三");
        // The check runs asynchronously; await pumps the main looper until the success toast
        // appears.
        StandIn.await(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AiImgActivity.class.getName(), next());
        assertTrue(IDCheckUtil.INSTANCE.isChecked(activity));
        // Clearing the dialog record lets the null check below prove the second start showed no
        // dialog, because the check was remembered.
        ShadowDialog.reset();
        AiLoverActivity.start(activity);
        assertEquals(AiLoverActivity.class.getName(), next());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongCheckDigitFails() throws Exception {
        logIn();
        // Differs from the accepted number only in its last character, which the test name calls
        // the check digit.
        idCard("110105194912310021", "张三");
        StandIn.await(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed check starts no screen and records nothing.
        assertNull(next());
        assertFalse(IDCheckUtil.INSTANCE.isChecked(activity));
    }

    @Test
    public void shortIdAndEmptyNameAreRefusedInTheDialog() {
        logIn();
        // A 17-character number and an empty name are refused locally, with a toast and the dialog
        // left open; each call runs the whole start again.
        assertTrue(idCard("11010519491231002", "张三").isShowing());
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertTrue(idCard("11010519491231002X", "").isShowing());
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchOnOpensTheScreenAtOnce() {
        // With the switch on, the screen opens at once, even though this test never logged in.
        HHADSDK.setAllSwitch(true);
        AiImgActivity.start(activity);
        assertEquals(AiImgActivity.class.getName(), next());
    }
}
