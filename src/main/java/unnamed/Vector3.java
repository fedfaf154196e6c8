package unnamed;

/**
 * Vector3 with x, y, and z components.
 * The arithmetic methods mutate and return this for chaining.
 */
public class Vector3 {

   public float x, y, z;

   public Vector3() {
      x = y = z = 0f;
   }

   /**
    * Reads only indices 0 to 2. A shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Vector3(float[] xyz) {
      this.x = xyz[0];
      this.y = xyz[1];
      this.z = xyz[2];
   }

   public Vector3(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Copies the components, so later changes to either vector do not affect the other.
    */
   public Vector3(Vector3 other) {
      x = other.x;
      y = other.y;
      z = other.z;
   }

   /**
    * Returns a ListViewFallback built from the X and Z components.
    */
   public ListViewFallback toFallback() {
      return new ListViewFallback(x, z);
   }

   /**
    * Returns a new array each call, so writing to it leaves this vector unchanged.
    */
   public float[] toArray() {
      return new float[]{x, y, z};
   }

   public float length() {
      // Euclidean length. For example, (3, 4, 0) gives 5.
      return (float) Math.sqrt(x * x + y * y + z * z);
   }

   /**
    * Adds another Vector3 to this one.
    */
   public Vector3 add(Vector3 other) {
      x += other.x;
      y += other.y;
      z += other.z;
      return this;
   }

   /**
    * Subtracts another Vector3 from this one.
    */
   public Vector3 subtract(Vector3 other) {
      x -= other.x;
      y -= other.y;
      z -= other.z;
      return this;
   }

   /**
    * Scales all components by the given factor.
    */
   public Vector3 scale(float factor) {
      x *= factor;
      y *= factor;
      z *= factor;
      return this;
   }

   /**
    * Translates this vector by the given offsets.
    */
   public Vector3 translate(float dx, float dy, float dz) {
      x += dx;
      y += dy;
      z += dz;
      return this;
   }

   /** The X and Z components as a point on the ground plane; toFallback under another name. */
   public ListViewFallback toPoint() {
      return toFallback();
   }

   /** Copies the components of other into this vector. */
   public Vector3 set(Vector3 other) {
      x = other.x;
      y = other.y;
      z = other.z;
      return this;
   }

   public Vector3 set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
   }

   public Vector3 setFrom(Vector3 other) {
      return set(other);
   }

   public Vector3 copyFrom(Vector3 other) {
      return set(other);
   }

   public Vector3 attach(Vector3 other) {
      return set(other);
   }

   public Vector3 fail(Vector3 other) {
      return set(other);
   }

   /** Sets every component to 0. */
   public Vector3 reset() {
      x = y = z = 0f;
      return this;
   }

   public Vector3 init() {
      return reset();
   }

   public Vector3 setScale(float factor) {
      return scale(factor);
   }

   public Vector3 multiply(float factor) {
      return scale(factor);
   }

   /** Scales this vector to length 1; a zero vector stays zero. */
   public Vector3 normalize() {
      float l = length();
      if (l != 0f) {
         scale(1f / l);
      }
      return this;
   }

   /** Logs the components. */
   public void report() {
      Logger2.log("Vector3(" + x + ", " + y + ", " + z + ")");
   }
}
