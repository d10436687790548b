// Stand-in for the ad library's DataManager (no registry serves it; ad services are not rebuilt):
// it keeps the activity that the library would jump to.
package netfilm.com.addownload.sq;

public class DataManager {
    private static Class<?> sJumpActivity;

    public static void setJumpActivity(Class<?> activity) {
        sJumpActivity = activity;
    }
}
