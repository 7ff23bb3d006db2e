package com.valrevo.device

/*
 * The names the device screen gives the small actions of its prompts and rows.
 */

/** Call permission refused for good: the switch goes back off. */
internal typealias CallPermissionDismissAction = CallPermissionDeniedAction

/** Call permission refused for good, "go to settings": the app's settings page. */
internal typealias CallPermissionRetryAction = OpenAppSettingsAction

/** SMS permission refused for good: nothing more to do. */
internal typealias SmsPermissionDismissAction = EmptyPermissionAction

/** SMS permission refused for good, "go to settings": the app's settings page. */
internal typealias SmsPermissionRetryAction = OpenSmsAppSettingsAction

/** The connection help page, opened with the address the server gives. */
internal typealias ConnectHelpCallback = OpenUseGuideUrl

/** The user guide page, opened with the address the server gives. */
internal typealias UseGuideCallback = OpenUseGuideUrlSecond

/** The SpO2 row's label: the switch beside it does the work. */
internal typealias Spo2ClickAction = IgnoreViewClick
