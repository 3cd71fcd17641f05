/*
 * Plain public settings reached through Astrocraft.CONFIG. Nothing checks their ranges, and the
 * getters read them on each call, so a change applies at once.
 */
package mod.lwhrvw.astrocraft;

public class AstrocraftConfig {
    public double DSOBrightness = 1.0;
    public double totalMeteors = 1.0;           // Scales every count of meteors
    public double sporadicMeteors = 10.0;       // Rate of the sporadic meteors, as a shower's intensity
    public double magnitudeLimit = 6.5;
    public double spyglassMagnitudeBonus = 3.0;
    public double yearLength = 365.0;           // Days a year
}
