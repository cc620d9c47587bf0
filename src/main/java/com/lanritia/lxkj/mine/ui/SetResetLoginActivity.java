package com.lanritia.lxkj.mine.ui;

import com.lanritia.lxkj.login.ui.ResetActivity;

/**
 * Change of the login password from the settings: the same screen as login's reset (phone, SMS
 * code and the new password to engineerupdatePassword), under the name the settings start.
 */
public class SetResetLoginActivity extends ResetActivity {
}
