package bluetooth;

import a.c.a.a.e.c;

/**
 * Callback for the Bluetooth profile manager (a.c.a.a.e.c): connection changes of the classic
 * profiles. Override what is needed.
 */
public class ProfileCallback extends c.Callback {
}
