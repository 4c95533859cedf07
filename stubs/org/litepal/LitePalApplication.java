/*
 * Stand-in for LitePal's Application, which no registry serves here: the app uses no LitePal
 * table, so it is only the Application that FendedexApplication extends.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
