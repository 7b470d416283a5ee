/*
 * Adapts a SoundPlayer to VolumeControl2, passing percent levels clamped to 0 to 100 as a 0.0 to
 * 1.0 fraction.
 */
package unnamed;

public class VolumeControl implements VolumeControl2{
	
	private SoundPlayer target;
	
	private int volume = 100;
	
	public VolumeControl (SoundPlayer player) {
		target = player;
	}
	
	private float toFraction(int percent){
		return percent / 100.0f;
	}
	
	@Override
	public int setLevel(int percent) {
		// Stores the raw percent, so 150 is kept while 100 is applied and returned; player errors
		// are ignored.
		volume = percent;
		int level = percent > 100 ? 100 :
			percent <= 0 ? 0 : percent;
			try {
			target.setVolume(toFraction(level));
			}
			catch (Exception ex) {
				
			}
		return level;
		
	}
}
