package com.dorrira.mychat.ui.listeners;

import com.dorrira.mychat.core.interfaces.BaseUIListener;

/**
 * Registered while the login page shows. In push mode its errors come as
 * EventBusEvents.System.LoginPageEvents.
 */
public interface LoginPageListener extends BaseUIListener {
}
