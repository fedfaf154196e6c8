/*
 * Turns touches on the OpenGL battle view into game input: a tap or long press on the map, a
 * double tap followed by a drag, two-finger pinch zoom and rotation of the camera, vertical swipes
 * started at the screen centre, and a floating joystick that appears where a drag starts on the
 * left two fifths of the screen. onTouchEvent runs handleTouch before trackPointers, so
 * handleTouch sees each pointer's position and its down and up times as of the previous event. The
 * field state carries the gesture mode between events. updateDrag and updateDirection act only in
 * states 3 and 4, and each posts a delayed task built with this view through the activity's
 * handler.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.motroline.andro.R;
import com.dallavan.andro.JoystickView;

import java.util.HashMap;

public class JoystickGLView extends GLSurfaceView {

    /**
     * Created in the constructor and handed to setRenderer, so it draws the GL surface.
     */
    public FrameBuffer renderer;

    /**
     * Step tables for eight directions 45 degrees apart, indexed 0 to 7: index 0 is (+1, 0), 2 is
     * (0, +1), 4 is (-1, 0) and 6 is (0, -1). The joystick knob and the tile walk in
     * updateDirection both read them.
     */
    public static final int[] DX = new int[] {1, 1, 0, -1, -1, -1, 0, 1};
    public static final int[] DY = new int[] {0, 1, 1, 1, 0, -1, -1, -1};

    /**
     * Gesture mode: 0 when the actor or map is not loaded, 1 idle, 2 during a two-finger move, 3
     * for a drag after a double tap, and 4 while the joystick is shown. Every up event with one
     * pointer left resets it to 1, except on the paths that return early.
     */
    public int state = 1;
    /**
     * Tile that updateDirection last aimed at. It is compared with the new target so the same
     * target is not resent within 2000 ms.
     */
    public Point target;
    /**
     * Time of the last move or skill sent by updateDirection. It sets the 500 ms throttle both
     * there and in the joystick move path.
     */
    public long lastUpdate;
    /**
     * Screen-relative joystick sector, 0 to 7, before updateDirection turns it by the camera
     * angle.
     */
    public int direction;
    /**
     * Keyed by MotionEvent pointer id. Entries are never removed, so a reused id keeps its times
     * from the last gesture, and the double-tap check depends on this.
     */
    public HashMap<Integer, PointerState> pointers = new HashMap<>();
    /**
     * Screen point fed to the map on each updateDrag while state is 3. Single-finger moves keep it
     * on the finger.
     */
    public ListViewFallback dragOrigin;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Any NullPointerException raised while handling is dropped, and the event still counts as
        // consumed.
        try {
            if (AppContext.battle == null || AppContext.battle.camera == null) {
                return false;
            }

            if (motionEvent == null) {
                return false;
            }

            // This order matters: handleTouch has to read the pointer states before trackPointers
            // overwrites them with this event's data.
            handleTouch(motionEvent);
            trackPointers(motionEvent);

        } catch (NullPointerException e) {
        }

        return true;
    }

    public final void handleTouch(MotionEvent motionEvent) {

        // Without an actor or map loader nothing can act on a touch, so the mode drops to 0 and
        // the event is only tracked.
        if (AppContext.errorPacket == null || AppContext.errorPacket.actor == null ||
            AppContext.battle == null || AppContext.battle.mapLoader == null) {
            state = 0;
            return;
        }

        final int maskedAction = motionEvent.getActionMasked();
        final int actionIndex = motionEvent.getActionIndex();
        // Position of the pointer that caused this action. For moves, index 0 is used.
        final ListViewFallback pointerPos = new ListViewFallback(
                motionEvent.getX(actionIndex),
                motionEvent.getY(actionIndex)
        );

        switch (maskedAction) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {

                // The down is handled only when it is the sole finger. A second finger is left to
                // the move branch.
                if (motionEvent.getPointerCount() != 1) {
                    break;
                }

                final int pointerId = motionEvent.getPointerId(actionIndex);
                final PointerState pointer = pointers.get(pointerId);

                if (pointer == null) {
                    break;
                }

                // A double tap is a previous tap shorter than 500 ms that ended less than 500 ms
                // ago. The times still belong to that earlier tap because trackPointers has not
                // yet recorded this down.
                if (pointer.upTime - pointer.downTime < 500 && System.currentTimeMillis() - pointer.upTime < 500) {
                    dragOrigin = new ListViewFallback(pointerPos);
                    state = 3;
                    updateDrag();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                final int pointerCount = motionEvent.getPointerCount();

                // With two fingers, each finger is measured against the other. Because pointer.pos
                // still holds the last event's position, the change in their distance zooms and
                // the change in their angle rotates.
                if (pointerCount == 2) {

                    if (state == 1) {
                        state = 2;
                    }

                    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                        final float x = motionEvent.getX(i);
                        final float y = motionEvent.getY(i);
                        final ListViewFallback fixtedPointerPos = otherPointer(motionEvent, i);
                        final PointerState pointer = pointers.get(motionEvent.getPointerId(i));
                        if (pointer != null && pointer.pos != null) {
                            final float oldDx = pointer.pos.x - fixtedPointerPos.x;
                            final float oldDy = pointer.pos.y - fixtedPointerPos.y;
                            final float oldDistance = (float) Math.sqrt(oldDy * oldDy + oldDx * oldDx);
                            final float newDx = x - fixtedPointerPos.x;
                            final float newDy = y - fixtedPointerPos.y;
                            final float newDistance = (float) Math.sqrt(newDy * newDy + newDx * newDx);
                            final float width = getWidth();
                            final float height = getHeight();
                            // The change in finger distance is divided by the screen diagonal.
                            // Spreading the fingers by a tenth of the diagonal gives 0.1 and
                            // lowers zoom by 25.
                            final float zoomDelta = (newDistance - oldDistance) / (float) Math.sqrt(height * height + width * width);
                            AppContext.battle.camera.setZoom(AppContext.battle.camera.zoom + -zoomDelta * 250f);
                        }
                        if (pointer != null && pointer.pos != null) {
                            final float dx = x - fixtedPointerPos.x;
                            final float dy = y - fixtedPointerPos.y;
                            // pointer.pos is overwritten with the old offset from the other finger
                            // so its angle can be compared. trackPointers then replaces pos with
                            // the raw position, so the change does not carry over.
                            pointer.pos.set(new ListViewFallback(pointer.pos.x - fixtedPointerPos.x, pointer.pos.y - fixtedPointerPos.y));
                            float angle1;
                            // Quadrant-aware angle of the new offset in radians. Vectors pointing
                            // left get pi added to the atan result.
                            if (dx == 0) {
                                if (dy == 0) {
                                    angle1 = 0;
                                } else if (dy > 0) {
                                    angle1 = (float) Math.PI / 2;
                                } else if (dy < 0) {
                                    angle1 = -(float) Math.PI / 2;
                                } else {
                                    angle1 = (float) Math.atan(dy / dx) + (float) Math.PI;
                                }
                            } else {
                                angle1 = (float) Math.atan(dy / dx);
                                if (!(dx > 0)) {
                                    angle1 += (float) Math.PI;
                                }
                            }
                            final float angle1Deg = angle1 / (float) Math.PI * 180;
                            final float angle0Deg = pointer.pos.angle() / (float) Math.PI * 180;
                            // The camera turns against the finger's angular change, in degrees.
                            AppContext.battle.camera.setAngle(AppContext.battle.camera.angle + -(angle1Deg - angle0Deg));
                        }
                    }

                } else if (pointerCount == 1) {

                    // In drag mode the finger only moves dragOrigin, and the repeating updateDrag
                    // calls read it.
                    if (state == 3) {
                        if (dragOrigin != null) {
                            dragOrigin.set(pointerPos);
                        }
                    } else {
                        final int pointerIndex = motionEvent.getActionIndex();
                        final float x = motionEvent.getX(pointerIndex);
                        final float y = motionEvent.getY(pointerIndex);
                        final int pointerId = motionEvent.getPointerId(pointerIndex);
                        final PointerState pointerState = pointers.get(pointerId);
                        final float width = getWidth();
                        final float height = getHeight();
                        // A joystick can only start on the left two fifths of the screen. Once
                        // state is 4, the finger may cross that line.
                        if (x >= width * 2f / 5 && state != 4) {
                            break;
                        }
                        if (pointerState.downPos == null) {
                            break;
                        }

                        final float dx = x - pointerState.downPos.x;
                        final float dy = y - pointerState.downPos.y;

                        // The drag length is divided by the screen diagonal. Moves of up to 5
                        // percent of the diagonal count as jitter.
                        final float dragDistance = (float) Math.sqrt(dy * dy + dx * dx) / (float) Math.sqrt(height * height + width * width);
                        if (!(dragDistance > 0.05f)) {
                            break;
                        }

                        float angle;
                        if (dx == 0) {
                            if (dy == 0) {
                                angle = 0;
                            } else if (dy > 0) {
                                angle = (float) Math.PI / 2;
                            } else if (dy < 0) {
                                angle = -(float) Math.PI / 2;
                            } else {
                                angle = (float) Math.atan(dy / dx) + (float) Math.PI;
                            }
                        } else {
                            angle = (float) Math.atan(dy / dx);
                            if (!(dx > 0)) {
                                angle += (float) Math.PI;
                            }
                        }

                        // Negating the angle flips screen y so that up counts as 90 degrees.
                        // Adding 22.5 centres each 45-degree sector, so 0 is right and 2 is up. A
                        // drag at 350 degrees gives 372.5, then sector 8, which wraps to 0.
                        float deg = -angle / (float) Math.PI * 180;
                        if (deg < 0) {
                            deg += 360f;
                        }
                        deg += 22.5f;
                        int dir = (int) (deg / 360f * 8);
                        if (dir < 0) {
                            dir += 8;
                        }
                        if (dir == 8) {
                            dir = 0;
                        }
                        if (dir > 7) {
                            DebugLog2.log("dir=" + dir + ">7");
                            break;
                        }

                        int oldDirection = direction;
                        direction = dir;

                        final JoystickView joystick = (JoystickView) AppContext.activity.findViewById(R.id.joystickView);
                        if (joystick == null) {
                            DebugLog2.log("joystick == null");
                            break;
                        }

                        // The knob target is 1000 pixels along the sector's axes (screen y
                        // inverted). Each axis is then clamped to the free radius, so the knob
                        // goes to the rim on straight sectors and to (radius, radius) corners on
                        // diagonals.
                        final int jdx = (DX[direction] * 1000);
                        final int jdy = (-DY[direction] * 1000);
                        // keep the knob inside the joystick's radius
                        final double radius = Math.min(joystick.getMeasuredWidth() / 2, joystick.getMeasuredHeight() / 2) - joystick.knobRadius;
                        joystick.knobX = Math.max(Math.min((double) jdx, radius), -radius);
                        joystick.knobY = Math.max(Math.min((double) jdy, radius), -radius);
                        final JoystickListener listener = joystick.moveListener;
                        if (listener != null) {
                            // The listener gets the knob offset scaled to the joystick's range, so
                            // each axis is -range, 0 or +range.
                            listener.onMoved((int) (joystick.knobX / radius * joystick.range), (int) (joystick.knobY / radius * joystick.range));
                        }
                        joystick.invalidate();

                        // On the first qualifying move the joystick is centred on the touch-down
                        // point and shown, and a direction is sent at once. Later moves resend
                        // only when the sector changes and at least 500 ms have passed.
                        if (state != 4) {
                            state = 4;
                            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) joystick.getLayoutParams();
                            layoutParams.leftMargin = (int) pointerState.downPos.x - joystick.getMeasuredWidth() / 2;
                            layoutParams.topMargin = (int) pointerState.downPos.y - joystick.getMeasuredHeight() / 2;
                            joystick.setLayoutParams(layoutParams);
                            joystick.setVisibility(View.VISIBLE);
                        } else if (direction == oldDirection || System.currentTimeMillis() - lastUpdate < 500) {
                            break;
                        }
                        updateDirection();
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {

                // Only the last finger lifting ends the gesture. Lifting one of two fingers keeps
                // the current mode.
                if (motionEvent.getPointerCount() != 1) {
                    break;
                }

                switch (ActionTable.lookup(state)) {

                    // Tap or swipe handling. This branch returns without resetting state.
                    case 0: {
                        final int pointerId = motionEvent.getPointerId(actionIndex);
                        final float width = getWidth();
                        final float height = getHeight();
                        final PointerState pointer = pointers.get(pointerId);
                        final float dx = pointerPos.x - pointer.downPos.x;
                        final float dy = pointerPos.y - pointer.downPos.y;
                        final float moveDistance = (float) Math.sqrt(dy * dy + dx * dx) / (float) Math.sqrt(height * height + width * width);
                        // A release within 5 percent of the diagonal from the down point is a tap.
                        // With a selected record it sends an action on that record's id; otherwise
                        // the touch goes to the battle map, as a long press if held over 400 ms,
                        // unless HotkeyBar.clearDescViews reports it consumed the tap.
                        if (moveDistance < 0.05f) {
                            if (AppContext.battle.selection.record != null) {
                                AppContext.connection.send(new ObjectActionPacket(AppContext.battle.selection.record.id));
                            } else {
                                if (!HotkeyBar.clearDescViews()) {
                                    AppContext.battle.handleTouch(pointerPos.x, pointerPos.y, System.currentTimeMillis() - pointer.downTime > 400);
                                }
                            }
                        } else {
                            if (AppContext.errorPacket.actor.moveState == null || AppContext.activity.hotkeys.homunVisible || AppContext.activity.hotkeys.mercVisible) {
                                float relativeX = pointer.downPos.x / width;
                                float relativeY = pointer.downPos.y / height;
                                float relativeDY = dy / height;
                                // A swipe has to start in the central 20 percent box of the
                                // screen, travel at least a quarter of the screen height, and be
                                // at least three times steeper than wide. Because of the inner
                                // visibility check, it is sent only when neither hotkey panel is
                                // visible, with 3 for a downward swipe and 4 for an upward one.
                                if (relativeX >= 0.4 && relativeX <= 0.6 && relativeY >= 0.4 && relativeY <= 0.6) {
                                    if (Math.abs(relativeDY) >= 0.25) {
                                        if (dx == 0 || Math.abs(dy / dx) > 3) {
                                            if (!AppContext.activity.hotkeys.homunVisible && !AppContext.activity.hotkeys.mercVisible) {
                                                if (dy > 0) {
                                                    AppContext.connection.send(new SimulateTouchPacket(AppContext.errorPacket.actor.actionPlayerId, 3, null));
                                                } else {
                                                    AppContext.connection.send(new SimulateTouchPacket(AppContext.errorPacket.actor.actionPlayerId, 4, null));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;

                    // Joystick release: it hides the joystick. Unless settings.mode is 1, it sends
                    // the OutgoingPacket built from (byte) -1 when there is no moveState or more
                    // than one path step remains.
                    case 3: {
                        JoystickView joystick = (JoystickView) AppContext.activity.findViewById(R.id.joystickView);
                        if (joystick == null) {
                            return;
                        }
                        joystick.setVisibility(View.INVISIBLE);
                        if (AppContext.settings.mode != 1) {
                            if (AppContext.errorPacket.actor.moveState == null || AppContext.errorPacket.actor.moveState.path.length - AppContext.errorPacket.actor.moveState.path.count > 1) {
                                final OutgoingPacket stopPacket = new OutgoingPacket((byte) -1);
                                AppContext.connection.send(stopPacket);
                            }
                        }
                    }
                    break;
                }

                state = 1;

                break;
            }
        }
    }

    /**
     * Keeps a PointerState for every pointer id and saves the latest position of each. For the
     * acting pointer it also records the down position and time on a down, or the up time on an
     * up.
     */
    public final void trackPointers(MotionEvent motionEvent) {

        final int actionIndex = motionEvent.getActionIndex();
        final int maskedAction = motionEvent.getActionMasked();
        final ListViewFallback pointerPos = new ListViewFallback(
                motionEvent.getX(actionIndex),
                motionEvent.getY(actionIndex)
        );

        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            final int pointerId = motionEvent.getPointerId(i);
            PointerState pointer = pointers.get(pointerId);
            if (pointer == null) {
                pointer = new PointerState(this);
                pointers.put(pointerId, pointer);
            }
            pointer.pos = new ListViewFallback(
                    motionEvent.getX(i),
                    motionEvent.getY(i)
            );
        }

        final int pointerId = motionEvent.getPointerId(actionIndex);
        final PointerState pointer = pointers.get(pointerId);
        if (pointer == null) {
            return;
        }

        switch (maskedAction) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                pointer.upTime = System.currentTimeMillis();
                break;
            }

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The position is copied so that later changes to pointerPos cannot move the
                // recorded start point.
                pointer.downPos = new ListViewFallback(pointerPos);
                pointer.downTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Takes an event with exactly two pointers and returns the position of the one whose index is
     * not the given one. Any other pointer count throws a RuntimeException.
     */
    public static final ListViewFallback otherPointer(MotionEvent motionEvent, int pointerIndexToExclude) {

        if (motionEvent.getPointerCount() != 2) throw new RuntimeException();

        for (int i = 0; i < motionEvent.getPointerCount(); i++) {

            if (i == pointerIndexToExclude) {
                continue;
            }

            return new ListViewFallback(motionEvent.getX(i), motionEvent.getY(i));
        }

        throw new RuntimeException();
    }

    /**
     * Works only while state is 3. It sends a touch at dragOrigin to the map without the
     * long-press flag, then posts a RedrawTask for this view 700 ms later, wrapped in a
     * GuardedRunnable with the activity.
     */
    public final void updateDrag() {

        if (state != 3) return;

        AppContext.battle.handleTouch(dragOrigin.x, dragOrigin.y, false);

        final ActivityHelper activity = AppContext.activity;
        final RedrawTask task = new RedrawTask(this);
        final Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(new GuardedRunnable(activity, task), 700);
        }
    }

    /**
     * Works only while state is 4. It turns the joystick sector into a walk target at most every
     * 500 ms, then posts a DisposeRunnable for this view 500 ms later. The returns at the target
     * checks skip that post.
     */
    public final void updateDirection() {
        if (state != 4) return;
        final long elapsed = System.currentTimeMillis() - lastUpdate;
        update:
        if (elapsed >= 500) {
            // Converts the screen sector to a map sector by the camera angle. With direction 0 and
            // angle 90, (90 - 22.5) / 45 = 1.5, 0 - 1.5 truncates to -1, which wraps to 7. At
            // angle 0 the result stays 0.
            int dir = (int) (direction - (AppContext.battle.camera.angle - 22.5f) / 45);
            while (dir > 7) {
                dir -= 8;
            }
            while (dir < 0) {
                dir += 8;
            }

            Point oldTarget = target;

            if (AppContext.errorPacket.actor != null) {
                final Point pos = new Point(AppContext.errorPacket.actor.x, AppContext.errorPacket.actor.y);
                // When the actor is moving, the search starts one tile along its next path step,
                // so the new target continues from where the actor is about to be.
                if (AppContext.errorPacket.actor.moveState != null) {
                    final MoveState move = AppContext.errorPacket.actor.moveState;
                    final int d = ((int[]) move.path.data)[move.path.count];
                    if (d != -1) {
                        pos.x += Geometry.offsetX[d];
                        pos.y += Geometry.offsetY[d];
                    }
                }

                final Point newTarget = new TilePoint(pos.x, pos.y);
                final Point current = new TilePoint(newTarget.x, newTarget.y);
                // Walks up to 12 tiles in the sector and keeps the farthest passable one. Blocked
                // tiles are skipped rather than ending the walk, and the loop stops early when the
                // current path already ends on this tile with more than 5 steps left.
                for (int i = 0; i < 12; i++) {
                    current.offset(DX[dir], DY[dir]);
                    if (Geometry.isPassable(null, AppContext.errorPacket.actor.x, AppContext.errorPacket.actor.y, current.x, current.y,
                            AppContext.settings.fastMode == 1, AppContext.battle.mapLoader.gatData, 0, -1, -1)) {
                        newTarget.set(current.x, current.y);
                        final MoveState move = AppContext.errorPacket.actor.moveState;
                        if (move != null && move.pos.x == current.x && move.pos.y == current.y && move.path.length - move.path.count > 5) {
                            break;
                        }
                    }
                }
                target = newTarget;
            }

            if (target == null || AppContext.errorPacket.actor == null) return;

            // A target on the actor's own tile means nothing is sent.
            if (target.equals(AppContext.errorPacket.actor.x, AppContext.errorPacket.actor.y)) return;

            if (oldTarget != null) {
                // The same target again within 2000 ms leaves the labelled block, so nothing is
                // sent and lastUpdate stays unchanged. The next check is still scheduled.
                if (target.equals(oldTarget) && elapsed < 2000) {
                    break update;
                }
            }

            // While the homunculus panel is shown, a pending skill is aimed at the target in mode
            // 2 and played for HOM. The mercenary branch below does the same for MER. A plain move
            // is sent only when neither panel is visible.
            if (AppContext.errorPacket.actor.skill != null && AppContext.activity.hotkeys.homunVisible) {
                DecoderState2 skillPacket = AppContext.errorPacket.actor.skill;
                skillPacket.pointX = target.x;
                skillPacket.pointY = target.y;
                skillPacket.mode = 2;
                final int skillCode = AppContext.errorPacket.actor.skill.data.code;
                AppContext.core.player.actionPlayer.play(UnitType.HOM);
            }

            if (AppContext.errorPacket.actor.altSkill != null && AppContext.activity.hotkeys.mercVisible) {
                DecoderState2 skillPacket = AppContext.errorPacket.actor.altSkill;
                skillPacket.pointX = target.x;
                skillPacket.pointY = target.y;
                skillPacket.mode = 2;
                final int skillCode = AppContext.errorPacket.actor.altSkill.data.code;
                AppContext.core.player.actionPlayer.play(UnitType.MER);
            } else {

                if (!AppContext.activity.hotkeys.homunVisible && !AppContext.activity.hotkeys.mercVisible) {
                    AppContext.connection.send(new SimulateTouchPacket((short) target.x, (short) target.y, 20));
                }
            }

            // Restarts the 500 ms throttle from this send.
            lastUpdate = System.currentTimeMillis();
        }

        final ActivityHelper activity = AppContext.activity;
        final DisposeRunnable task = new DisposeRunnable(this);
        final Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(new GuardedRunnable(activity, task), 500);
        }
    }


    public JoystickGLView(ActivityHelper activity) {
        super(activity);

        // GLSurfaceView needs the client version and config chooser set before setRenderer. The
        // config asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil.
        setEGLContextClientVersion(2);
        renderer = new FrameBuffer();
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
    }

}
