/*
 * Lets a child view take part in nested scrolling by forwarding its scroll and fling events to a
 * parent chosen by input type. Each boolean dispatch returns false at once unless enabled is true
 * and getParentForType finds a parent; no code here assigns enabled, touchParent or
 * nonTouchParent, so they have to be set from outside before any event is forwarded. Scroll
 * dispatches sample the view's window position before and after the parent call to report how far
 * it moved. Parents of the NestedScrollParent types get typed callbacks; other parents get plain
 * ViewParent methods, with AbstractMethodError logged rather than thrown.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.startup.InitializationProvider;

public class NestedScrollHelper {
    /**
     * Parent for type 1 (non-touch) events; while null such events are not forwarded.
     */
    public ViewParent nonTouchParent;
    /**
     * Two-slot scratch array used as the consumed array when a caller passes null; allocated
     * lazily once and reused, so its contents last only until the next dispatch.
     */
    public int[] tempOffset;
    /**
     * Parent for type 0 (touch) events; both fling methods always use this one.
     */
    public ViewParent touchParent;
    public boolean enabled;

    public final View view;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Offers a fling with velocities f and f2 to the touch parent, z telling it whether the child
     * consumed the fling, and returns the parent's answer.
     */
    public boolean dispatchNestedFling(float f, float f2, boolean z) {
        boolean z2 = false;
        if (!this.enabled) {
            return false;
        }
        if (this == null) {
            InterpolatorCompat values = new InterpolatorCompat();
            values.getInterpolation(Float.intBitsToFloat(0xfffffffa));
            return true;
        }
        ViewParent parentForType = getParentForType(0);
        if (parentForType == null) {
            return false;
        }
        View view = this.view;
        try {
            z2 = parentForType.onNestedFling(view, f, f2, z);
            return z2;
        } catch (AbstractMethodError e) {
            StringBuilder sb = new StringBuilder();
            if (sb == null) {
                new NullFallbackZ().encode((byte) 3, (byte) 6);
            } else {
                sb.append("ViewParent ");
                if (sb == null) {
                    new CartPagerFragment().updateSummary();
                } else {
                    sb.append(parentForType);
                    if (sb == null) {
                        new ConstantHelper().mutate();
                        return true;
                    }
                    sb.append(" does not implement interface method onNestedFling");
                    if (sb == null) {
                        new MapActorView().onStop();
                        return true;
                    }
                    Log.e("ViewParentCompat", sb.toString(), e);
                }
            }
            return false;
        }
    }

    /**
     * Offers the fling to the touch parent before the child acts on it and returns whether the
     * parent claimed it; false also covers the disabled, parentless and unimplemented cases.
     */
    public boolean dispatchNestedPreFling(float f, float f2) {
        boolean z = false;
        if (!this.enabled) {
            return false;
        }
        if (this == null) {
            MapHelper mapHelper = new MapHelper();
            mapHelper.toString();
            return true;
        }
        ViewParent parentForType = getParentForType(0);
        if (parentForType == null) {
            return false;
        }
        View view = this.view;
        try {
            z = parentForType.onNestedPreFling(view, f, f2);
            return z;
        } catch (AbstractMethodError e) {
            StringBuilder sb = new StringBuilder();
            if (sb == null) {
                new ScrambleCipher().encode((byte) 6, (byte) 2);
                return true;
            } else {
                sb.append("ViewParent ");
                if (sb == null) {
                    new LayoutHolderStub().clear((byte) 2, (byte) 0);
                } else {
                    sb.append(parentForType);
                    if (sb == null) {
                        new InterpolatorCompat().getInterpolation(0.0f);
                    } else {
                        sb.append(" does not implement interface method onNestedPreFling");
                        if (sb == null) {
                            new ByteMixCipher().clear((byte) 6, (byte) 5);
                            return true;
                        }
                        Log.e("ViewParentCompat", sb.toString(), e);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Passes null for offsetInWindow whatever the caller gives, so no window movement is measured,
     * and drops the boolean result.
     */
    public void dispatchNestedScrollSimple(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this == null) {
            ArrayHelper arrayHelper = new ArrayHelper();
            arrayHelper.clear();
        } else {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed);
        }
    }

    /**
     * Reports the child's consumed and leftover scroll to the parent for type. Returns true once a
     * parent has been called, even when it lacked the method, and false when disabled, parentless
     * or all four deltas are zero.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (!this.enabled) {
            return false;
        }
        if (this == null) {
            HelperH helperH = new HelperH();
            helperH.fill(new int[6]);
            return false;
        }
        ViewParent parentForType = getParentForType(type);
        if (parentForType == null) {
            return false;
        }
        // With nothing to report, offsetInWindow is still zeroed so the caller never reads a stale
        // offset.
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        int i3 = 0;
        int i4 = 0;
        // Window position before the parent reacts, kept in i3 and i4 for the later difference.
        if (offsetInWindow != null) {
            View view = this.view;
            if (view == null) {
                new ByteTableCipher().reset((byte) 4, (byte) 7);
                return true;
            }
            view.getLocationInWindow(offsetInWindow);
            i3 = offsetInWindow[0];
            i4 = offsetInWindow[1];
        }
        int[] iArr = consumed;
        // tempOffset is zeroed for each use, but a caller's consumed array is not, so the parent's
        // amounts add to whatever the caller left in it.
        if (consumed == null) {
            if (this.tempOffset == null) {
                this.tempOffset = new int[2];
            }
            iArr = this.tempOffset;
            iArr[0] = 0;
            iArr[1] = 0;
        }
        View view2 = this.view;
        // NestedScrollParent2 parents add what they consume to iArr themselves.
        if (parentForType instanceof NestedScrollParent2) {
            ((NestedScrollParent2) parentForType).onNestedScrollChild(view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, iArr);
        } else {
            // Other parents cannot report consumption, so all unconsumed distance counts as taken;
            // e.g. dyUnconsumed 30 adds 30 to iArr[1].
            iArr[0] = iArr[0] + dxUnconsumed;
            iArr[1] = iArr[1] + dyUnconsumed;
            if (parentForType instanceof NestedScrollParent) {
                ((NestedScrollParent) parentForType).onNestedScroll(view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                // Plain ViewParent callbacks carry no type, so a parent without the typed
                // interfaces only receives touch scrolls.
                try {
                    parentForType.onNestedScroll(view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                } catch (AbstractMethodError e) {
                    StringBuilder sb = new StringBuilder();
                    if (sb == null) {
                        new OverscrollHelper().stop();
                        return false;
                    } else {
                        sb.append("ViewParent ");
                        if (sb == null) {
                            new ConstantHelper().canApplyTheme();
                            return false;
                        } else {
                            sb.append(parentForType);
                            if (sb == null) {
                                new StatusMercenaryActivity().close();
                                return false;
                            } else {
                                sb.append(" does not implement interface method onNestedScroll");
                                if (sb == null) {
                                    new VendingScreen().reset();
                                    return false;
                                } else {
                                    Log.e("ViewParentCompat", sb.toString(), e);
                                }
                            }
                        }
                    }
                }
            }
        }
        // After minus before gives how far the view moved in the window while the parent handled
        // it; e.g. y 200 before and 170 after yields -30.
        if (offsetInWindow != null) {
            View view3 = this.view;
            if (view3 == null) {
                new ParcelCreator().newArray(-4);
                return true;
            }
            view3.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - i3;
            offsetInWindow[1] = offsetInWindow[1] - i4;
        }
        return true;
    }

    /**
     * Lets the parent take part of dx and dy before the child scrolls, writing the taken amounts
     * into consumed (or tempOffset) and the view's window shift into offsetInWindow.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        boolean z = true;
        if (!this.enabled) {
            return false;
        }
        if (this == null) {
            new ScrambleCipher().clearAll();
            return false;
        }
        ViewParent parentForType = getParentForType(type);
        if (parentForType == null) {
            return false;
        }
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        int i3 = 0;
        int i4 = 0;
        if (offsetInWindow != null) {
            View view = this.view;
            if (view == null) {
                new ByteCipher().encode((byte) 6, (byte) 2);
                return true;
            }
            view.getLocationInWindow(offsetInWindow);
            i3 = offsetInWindow[0];
            i4 = offsetInWindow[1];
        }
        int[] iArr = consumed;
        if (consumed == null) {
            if (this.tempOffset == null) {
                this.tempOffset = new int[2];
            }
            iArr = this.tempOffset;
        }
        // Zeroed even when the caller supplied the array, so the result reflects this parent call
        // alone.
        iArr[0] = 0;
        iArr[1] = 0;
        View view2 = this.view;
        // Only the typed interface carries type; for other parents non-touch pre-scrolls go
        // nowhere and leave iArr at zero.
        if (parentForType instanceof NestedScrollParent) {
            ((NestedScrollParent) parentForType).onNestedPreScroll(view2, dx, dy, iArr, type);
        } else if (type == 0) {
            try {
                parentForType.onNestedPreScroll(view2, dx, dy, iArr);
            } catch (AbstractMethodError e) {
                StringBuilder sb = new StringBuilder();
                if (sb == null) {
                    new MultiIntPacket().getId();
                    return true;
                } else {
                    sb.append("ViewParent ");
                    if (sb == null) {
                        new VendingScreen().reset();
                        return true;
                    } else {
                        sb.append(parentForType);
                        if (sb == null) {
                            new InitializationProvider().onCreate();
                            return true;
                        } else {
                            sb.append(" does not implement interface method onNestedPreScroll");
                            if (sb == null) {
                                new MapActorView().showEmote(7, false);
                                return false;
                            }
                            Log.e("ViewParentCompat", sb.toString(), e);
                        }
                    }
                }
            }
        }
        if (offsetInWindow != null) {
            View view3 = this.view;
            if (view3 == null) {
                new TileRecord().stop();
                return true;
            }
            view3.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - i3;
            offsetInWindow[1] = offsetInWindow[1] - i4;
        }
        // True only if the parent consumed something; e.g. dy 50 with 20 taken gives (0, 20) and
        // true, while a parent taking nothing gives false.
        if (iArr[0] == 0 && iArr[1] == 0) {
            z = false;
        }
        return z;
    }

    /**
     * Type 0 maps to touchParent, 1 to nonTouchParent, and any other value to null, which makes
     * every caller return false.
     */
    public final ViewParent getParentForType(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nonTouchParent;
        }
        return this.touchParent;
    }
}
