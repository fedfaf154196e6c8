/*
 * Builds the battle scene's draw state on the caller's thread from copies of the camera and camera
 * transform. A first pass sets up ground, water and opaque models against the screen size, a
 * second pass adds transparent and effect models to the same state object, and the five resulting
 * sub-states are then copied into battle.drawState.
 */
package unnamed;

import android.graphics.Point;

public class RenderTask implements Runnable {
	public final BattleView battle;
	
	public RenderTask(BattleView battleView) {
		this.battle = battleView;
	}
	
	@Override
	public void run() {
		SceneDrawState scenePass1State = new SceneDrawState();
		
		SceneBatches scene = battle.scene;
		GroundMesh ground = scene.ground;
		WaterMesh water = scene.water;
		ModelBatch[] opaqueModels = scene.opaqueModels;
		Camera camera = battle.camera;
		if (camera == null) {
			new CameraCheck().verify(-1, true);
			return;
		}
		Camera cameraCopy = camera.copy();
		GlMatrix cameraTransform = GlMatrix.copy(battle.cameraTransform);
		Point point = battle.screenSize;
		float width = point.x;
		float height = point.y;
		if (scenePass1State == null) {
			new DrawStateCheck().verify(new byte[1]);
			return;
		}
		scenePass1State.setupFirstPass(ground, water, opaqueModels, cameraCopy, cameraTransform, width, height);
		
		
		// Both pass names refer to one object, so the second pass adds to the state the first pass
		// built.
		SceneDrawState scenePass2State = scenePass1State;
		SceneBatches scene2 = battle.scene;
		ModelBatch[] transparentModels = scene2.transparentModels;
		ModelBatch[] effectModels = scene2.effectModels;
		Camera camera2 = battle.camera;
		if (camera2 == null) {
			new SecondPassCheck().verify((byte) 1, (byte) 1);
			return;
		}
		Camera readonlyCamera = camera2.copy();
		GlMatrix.copy(battle.cameraTransform);
		if (scenePass1State == null) {
			new PassCheck().verify();
			return;
		}
		scenePass1State.setupSecondPass(transparentModels, effectModels, readonlyCamera);
		
		// Reached only after both passes; a missing camera returns earlier and leaves the previous
		// draw state untouched.
		battle.drawState.groundState = scenePass2State.groundState;
		battle.drawState.waterState = scenePass2State.waterState;
		battle.drawState.opaqueState = scenePass2State.opaqueState;
		battle.drawState.transparentState = scenePass2State.transparentState;
		battle.drawState.effectState = scenePass2State.effectState;
	}

}
