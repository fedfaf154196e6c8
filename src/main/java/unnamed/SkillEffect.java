/*
 * Maps an effect request's EffectType, by ordinal, to a model path, an effect code and a sound,
 * and plays them. The constructor calls trigger(false, null), which already plays the type's code
 * when GlobalConfig is enabled. If that call returns true or a model path exists, the body gets no
 * texture; otherwise it gets the shadow texture. trigger can also swap the request's type and play
 * an extra blast code first. Once an actor is set, each update queues a RemoveRunnableTask on the
 * executor.
 */
package unnamed;

public class SkillEffect extends AudioHandler {
	public EffectRequest request;

	public Actor2 actor;
	/** The unit drawn under the effect: the shadow, or nothing for a model or a spawned effect. */
	public Unit body;

	public SkillEffect(EffectRequest paramEffectRequest) {
		this.request = paramEffectRequest;
		if (trigger(false, null) || getModelPath() != null) {
			this.body = new Unit(null);
			return;
		}

		this.body = new Unit(CachedResource.load("shadow", EffectTexture.class));
	}

	@Override
	public void update() {
		// A set actor queues a removal task on the executor, and the update still runs afterwards.
		if (this.actor != null) {
			RemoveRunnableTask task = new RemoveRunnableTask(this);
			if (AppContext.executor == null) {
				new TaskCanceler().cancel();
				return;
			}
			AppContext.executor.execute(task);
			if (this == null) {
				Object value = new Object();
				new ValueBox<>().store(value);
				return;
			}
		}

		super.update();
	}

	public boolean trigger(boolean paramBoolean1, EffectType paramElementalType) {
		EffectCode code = null;
		String soundPath = null;
		EffectCode poisonTypeID = null;
		
		// The blast code is picked from the type held before this call, because request.type is
		// replaced only further down; types without one leave poisonTypeID null.
		if (paramElementalType == EffectType.HT_TRAPBOOM) {
			if (this.request.type == null) {
				new TrapCleaner().clear();
				return true;
			}
			// Keyed by EffectType ordinal
			switch (this.request.type.ordinal()) {
				case 14:
					poisonTypeID = EffectCode.BLASTMINEBOMB;
					break;

				case 20:
					poisonTypeID = EffectCode.SANDMAN;
					break;
					
				case 21:
					poisonTypeID = EffectCode.FLASHER;
					break;	

				case 22:
					poisonTypeID = EffectCode.FREEZING;
					break;
						
				case 23:
					poisonTypeID = EffectCode.CLAYMORE;
					break;
			}

		} else if (paramBoolean1) {
			if (this == null) {
				new LevelShifter().shift(-2);
				return false;
			}

			code = getCode();
			if (code != null) {
				if (this == null) {
					new SignalBlender().blend((byte) 1, (byte) 5);
					return false;
				}

				// This play comes before the GlobalConfig check, so it runs even when effects are
				// disabled.
				play(null, code, null, null, 1, 0L, 0L);
			}
		}

		if (!GlobalConfig.isEnabled())
			return false;

		// The new type is stored only when effects are enabled; while they are disabled the
		// request keeps its old type.
		if (paramElementalType != null)
			this.request.type = paramElementalType;

		if (poisonTypeID != null) {
			if (this == null) {
				new GlowMixer().mix((byte) 0, (byte) 1);
				return false;
			}
			// The blast code plays before the new type's own code.
			playEffect(null, poisonTypeID, null, null, 1, 0L, -1L);

			if (this == null) {
				new FrameAdvancer().advance();
				return true;
			}
		}

		// Looked up after any type change, so for HT_TRAPBOOM this is the code for the HT_TRAPBOOM
		// ordinal.
		code = getCode();
		
		if (code != null) {
			if (this == null) {
				new FlagMerger().combine((byte) 5, (byte) 3);
				return false;
			}
			playEffect(null, code, null, null, 1, 0L, 10000000L);
		}

		if (this.request.type == null) {
			new MaskCombiner().combine((byte) 7, (byte) 1);
			return true;
		}
		// Ordinal 1 gets the fire wall sound; ordinal 2 gets the portal sound only when
		// paramBoolean1 is true.
		switch (this.request.type.ordinal()) {
			case 1:
				soundPath = "effect/EF_FireWall.wav";
				break;

			case 2:
				if (paramBoolean1) {
					soundPath = "effect/EF_Portal.wav";
				}
				break;
		}
		
		if (soundPath != null) {
			if (AppContext.soundPlayer == null) {
				new SoundStopper().stop();
				return true;
			}
			AppContext.soundPlayer.play(soundPath, 1.0F);
		}

		// The result tells whether the current type has an effect code, not whether a sound
		// played.
		if (code != null)
			return true;
		return false;
	}

	// Keyed by EffectType ordinal
	public final String getModelPath() {
		// Ordinals without a model, such as 17, return null; the constructor then gives the body
		// the shadow texture unless trigger returned true.
		switch (this.request.type.ordinal()) {
			case 14:
				return "외부소품/트랩03_3.rsm";
	
			case 15:
				return "외부소품/트랩02.rsm";
	
			case 16:
				return "외부소품/트랩01.rsm";
	
			case 18:
				return "외부소품/트랩03.rsm";
	
			case 19:
				return "외부소품/트랩03_6.rsm";
	
			case 20:
				return "외부소품/트랩03_4.rsm";
	
			case 21:
				return "외부소품/트랩03_5.rsm";
	
			case 22:
				return "외부소품/트랩03_2.rsm";
	
			case 23:
				return "외부소품/트랩04.rsm";
	
			case 24:
				return "외부소품/트랩05.rsm";
		} 
		
		return null;
	}

	// Keyed by EffectType ordinal
	public final EffectCode getCode() {
		// Ordinals 8, 11, 14 to 16, 18 and 20 onward have no code and return null.
		switch (this.request.type.ordinal()) {
			case 0:
				return EffectCode.GLASSWALL2;
	
			case 1:
				return EffectCode.FIREWALL;
	
			case 2:
				return EffectCode.PORTAL2;
	
			case 3:
				return EffectCode.READYPORTAL2;
	
			case 4:
				return EffectCode.BENEDICTIO;
	
			case 5:
				return EffectCode.BOTTOM_SANC;
	
			case 6:
				return EffectCode.BOTTOM_MAG;
	
			case 7:
				return EffectCode.PNEUMA;
	
			case 9:
				return EffectCode.FIREPILLARON;
	
			case 10:
				return EffectCode.FIREPILLARBOMB;
			
			case 12:
				return EffectCode.ICEWALL;
			
			case 13:
				return EffectCode.QUAGMIRE;
	
			case 17:
				return EffectCode.VENOMDUST2;
	
			case 19:
				return EffectCode.SHOCKWAVE;
		} 
		
		return null;
	}
}
