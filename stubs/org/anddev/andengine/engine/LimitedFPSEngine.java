// Stand-in for AndEngine's LimitedFPSEngine: the stand-in engine at the given frames a second.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
