package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

public class WorldState
{
	public GlMatrix projectionMatrix;
	public GlMatrix viewMatrix;
	public GlMatrix modelMatrix;
	public SceneDrawState drawState = new SceneDrawState();
	/**
	 * This starts as an empty array rather than null, so loops over it do nothing before buffers
	 * are assigned.
	 */
	public RenderBufferSet[] buffers = new RenderBufferSet[0];
	public LinkedList<Effect> effects = new LinkedList<Effect>();
	public TexturePacker texturePacker;
	public MapLoader mapLoader;
	// The map and its units this frame, the scene renderer's copy, and the camera's matrices
	// (eye: model-view-projection, look: rotation, projection: the inverse).
	public MapLoader map;
	public HashMap<Integer, AudioHandler> tiles;
	public SceneRenderer sceneDraw;
	public GlMatrix eye;
	public GlMatrix look;
	public GlMatrix projection;
}
