/*
 * A cart effect that trails its owner. The constructor places it at a facing-dependent offset and
 * builds two resource paths from the card index, the owner's sex and the job level. It then starts
 * playback with the cart effect name. Each update keeps the effect no more than 5 units from the
 * owner it follows (right), sets its height from the map's terrain, and turns the distance it has
 * been dragged into the animation frame.
 */
package unnamed;

public class ItemCardEffect extends SteeringState {
  public int cardIndex;
  /**
   * Total distance the effect has been dragged beyond the 5-unit leash. update uses it to pick the
   * frame.
   */
  public float accumulatedDistance;
  
  /** Card resource names used for card indices 10 to 13. */
  public static final String CARD_NAMES[] = {
    "선물상자카트", "포링싣은카트", "포링카트", "마도카트"
  };

  public ItemCardEffect(final AudioHandler audioHandler, int index) {
    accumulatedDistance = 0.0f;

    byte yawSector = 0;
    float speedScale = 5.0f;
    final PlayerUnit unit = audioHandler.actor.getUnit();
    if (unit != null) {
      yawSector = (byte) unit.facing;
      // When bit 2 of the unit's flags is set, the speed is zeroed.
      if ((unit.flags & 2) > 0) {
        this.stats.speed = 0.0f;
      }
    }
    // facing is narrowed to a byte, so a negative result is clamped to sector 0 before it indexes
    // the cos/sin tables.
    if (yawSector < 0) {
      yawSector = 0;
    }

    // Odd sectors use the smaller scale, while even sectors keep 5.0.
    if ((yawSector & 1) == 1) {
      // diagonal sectors: 5 / sqrt(2)
      speedScale = 3.535534f;
    }
    final Vector3 offset =
        new Vector3(speedScale * StringTable.cosTable[yawSector], 0.0f,
            -speedScale * StringTable.sinTable[yawSector]);

    this.cardIndex = index;
    active = true;

    final ImageKey key = ImageKey.forKey(audioHandler.actor.key);
    final DifficultyLevel class_ = key.getDifficulty();
    final ImagePaths profile = AppContext.imageSource.settings;
    String nameA;

    // baseName is the base directory plus a backslash. Both resource slots start from it.
    final String baseName = StringHelper.appendAll(new StringBuilder(), profile.paths.baseDir, "\\");
    final String resources[] = {baseName, baseName};
    // Indices 10 to 13 map to CARD_NAMES[index - 10]; for example, 12 picks the third name, and
    // female characters get the "_미니" suffix. Any other index builds a job-based name instead.
    switch (index) {
      case 10:
      case 11:
      case 12:
      case 13:
        final String specialName =
            StringHelper.newBuilder(baseName).append(CARD_NAMES[index - 10]).toString();
        if (class_.isFemale()) {
          nameA = StringHelper.withSuffix(specialName, "_미니");
        } else {
          nameA = specialName;
        }
        resources[0] = nameA;
        resources[1] = nameA;
        break;

      default:
        resources[0] = baseName;
        resources[1] = baseName;

        String name;
        // A super novice always uses the fixed name, and index is reset to 0 so the female branch
        // below takes its prefix path.
        if (class_.getLevel() == DifficultyLevel.SUPER_NOVICE) {
          name = "슈노손수레";
          index = 0;
        } else {
          name = profile.paths.name;
          // For index > 1 the number index - 1 is appended to the name. For example, index 3 gives
          // name + "2", while indices 0 and 1 keep the bare name.
          if (index > 1) {
            name = StringHelper.newBuilder(name).append(index - 1).toString();
          }
        }

        // For a female character, an index above 5 adds "베이비" to the name, which changes both
        // resources. An index of 5 or less adds it only to resources[0]'s folder prefix.
        if (class_.isFemale()) {
          if (index > 5) {
            name = StringHelper.withSuffix(name, "베이비");
          } else {
            resources[0] = StringHelper.appendAll(new StringBuilder(), resources[0], "베이비");
          }
        }

        resources[0] = StringHelper.appendAll(new StringBuilder(), resources[0], name);
        resources[1] = StringHelper.appendAll(new StringBuilder(), resources[1], name);
        break;
    }

    this.start(audioHandler, offset, resources, "이팩트\\손수레", true);

    // The frame follows the distance walked (update), not the time.
    ((Playback) this).mode = 0;
  }

  @Override
  public void update() {
    final Vector3 ownerPos = right.position;
    final Vector3 myPos = position;
    final float dx = ownerPos.x - myPos.x;
    final float dy = ownerPos.y - myPos.y;
    final float dz = ownerPos.z - myPos.z;
    float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    // Nothing changes within 5 units of the owner. For example, a distance of 8 adds 3 to
    // accumulatedDistance, and the offset from the owner is scaled by 5/8 = 0.625, pulling the
    // effect back to exactly 5 units away.
    if (distance > 5.0f) {
      accumulatedDistance = (distance - 5.0f) + accumulatedDistance;
      final ImageFrame frame = this.currentImage();
      if (frame != null) {
        // The frame advances with distance. For example, a duration of 0.23 and an accumulated 1.0
        // gives (int)(4.0) = 4, taken modulo the frame count so it wraps around.
        this.frame = (int) (0.92f / frame.duration * accumulatedDistance) % frame.frames.length;
      }
      position.subtract(right.position);
      position.scale(5.0f / distance);
      position.add(right.position);
      final MapLoader loader = AppContext.world.loader;
      // After the leash the effect snaps to the terrain height at its new x/z, so the vertical
      // part of the pull is discarded.
      position.y = loader.heightAt(position.x, position.z);
    }
  }
}
