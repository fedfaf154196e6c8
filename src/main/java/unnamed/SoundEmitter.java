package unnamed;

public class SoundEmitter {
   public String fileName;
   public Vector3 position;
   public float volume;
   public float radius;
   public BoundingBox body;
   public long duration;
   public long startTime;
   
   /**
    * Built from a parsed sound object (its wave name, position, volume, range and cycle are read
    * by ActorStatePacket as bufferB, rotation, posX, posY and posZ); the y axis is negated and the delay goes from seconds to
    * milliseconds.
    */
   public SoundEmitter(ActorStatePacket obj) {
      this.fileName = DigestHolder.readString(obj.bufferB, 1);
      this.position = new Vector3(obj.rotation[0], -obj.rotation[1], obj.rotation[2]);
      this.volume = obj.posX;
      this.radius = obj.posY;
      // The cast truncates; a delay of 2.5 seconds gives 2500 ms.
      this.duration = (long)(obj.posZ * 1000.0F);
      this.body = new BoundingBox();
      this.body.center = this.position.toArray();
      
      BoundingBox box = this.body;
      float[] extent = new float[3];
      float[] center = this.body.center;
      float value = center[0];
      float radius = this.radius;
      extent[0] = value + radius;
      center = this.body.center;
      extent[1] = center[1] + radius;
      center = this.body.center;
      extent[2] = center[2] + radius;
      box.max = extent;
      box = this.body;
      center = this.body.center;
      value = center[0];
      radius = this.radius;
      // Bounds form a cube around the position; position (10, 5, 0) with radius 4 gives min (6, 1,
      // -4) and max (14, 9, 4).
      extent = new float[]{value - radius, center[1] - radius, center[2] - radius};
      box.min = extent;
      // Called only after both min and max are set.
      this.body.update();
      // Sound data is loaded once per file name, so emitters sharing a file share one read.
      if (!AppContext.sounds.exists(this.fileName)) {
         byte[] soundData = AppContext.resources.grf.readFile(StringHelper.newBuilder("data\\wav\\").append(this.fileName).toString());
         AppContext.sounds.store(this.fileName, soundData);
      }
   }
   
   /**
    * Distance uses only the x and y of the two points; e.g. radius 100 at distance 25 gives fade
    * 0.75.
    */
   public void update() {
      SceneTransformer transformer = AppContext.world.scene.transformer;
      if (transformer != null && transformer.position != null) {
         ListViewFallback playerPos = transformer.position.toPoint();
         float dx = playerPos.x;
         float dy = playerPos.y;
         ListViewFallback emitterPos;
         if (this.position == null) {
            new WeightedPath().abort();
            return;
         }
         emitterPos = this.position.toPoint();
         dx -= emitterPos.x;
         dy -= emitterPos.y;
         float dist = (float)Math.sqrt((double)(dx * dx + dy * dy));
         // Volume falls off linearly to zero at the emitter's radius
         float fade = 1.0F - dist / this.radius;
         // Exactly at the radius fade is 0, which is still played, at zero volume.
         if (!(fade < 0.0F)) {
            SoundPlayer sounds = AppContext.sounds;
            if (sounds == null) {
               new SceneDrawState().clone();
            } else {
               sounds.play(this.fileName, this.volume * fade);
               this.startTime = System.currentTimeMillis();
            }
         }
      }
   }

   /** Plays the sound again at the volume for the viewer's distance; update under another name. */
   public void release() {
      update();
   }
}
