/*
 * Holds the app's custom message permission name as a string constant.
 */
package prank.speed.booster.real3G4G;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "prank.speed.booster.real3G4G.permission.C2D_MESSAGE";
    }
}
