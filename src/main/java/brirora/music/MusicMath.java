package brirora.music;

/** Converts between beat values (counted in 256th notes), universal beat values
 * (the same length in time at the universal tempo, quarter = 100) and seconds.
 * */
public class MusicMath {
	public static double beatValueToUniversalBeatValue(Tempo tempo, double beatValue) {
		return beatValue * NoteDuration.universalTempo.getNumDurationsPerMinute() / tempo.getTempoAsQuarterEquals().getNumDurationsPerMinute();
	}

	/** A universal beat value already holds the tempos it was placed with, so it is
	 * timed at the universal tempo whatever tempo is passed in. */
	public static double universalBeatValueToNumSeconds(Tempo tempo, double universalBeatValue) {
		return universalBeatValue / NoteDuration.universalBeatDuration * 60.0 / NoteDuration.universalTempo.getNumDurationsPerMinute();
	}
}
