/*
 * Builds a step-by-step spotlight walkthrough over views of an Activity and shows it at most once
 * per screen key. Callers add GuideTarget entries to the shared instance from init and then call
 * showGuide. showGuide checks a stored flag, reserves one slot per target with a non-null view,
 * and waits for each view's first global layout to build that view's shape and overlay into its
 * slot. Once every slot is filled, startGuide builds and starts the Spotlight, whose buttons drive
 * nextGuide, prevGuide and skipGuide. Every ending goes through stopGuide, which records the key,
 * notifies the listener and resets state through clean.
 */
package com.evravan.jewelflowpro.helper;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.GuideListener;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.widget.spotlight.OnSpotlightListener;
import com.evravan.jewelflowpro.widget.spotlight.OnTargetListener;
import com.evravan.jewelflowpro.widget.spotlight.Spotlight;
import com.evravan.jewelflowpro.widget.spotlight.Target;
import com.evravan.jewelflowpro.widget.spotlight.shape.Circle;
import com.evravan.jewelflowpro.widget.spotlight.shape.RoundedRectangle;
import com.evravan.jewelflowpro.widget.spotlight.shape.Shape;

import java.util.ArrayList;

public class AppGuide2 {
    /**
     * Shared instance handed out by init; clean resets it only while it still points at the
     * instance being cleaned.
     */
    private static AppGuide2 guid;
    private GuideListener listener;
    /**
     * Becomes true when the spotlight reports it has started, and false again in clean.
     */
    public boolean isGuidRunning = false;
    private Spotlight spotlight = null;
    /**
     * Targets queued for the next showGuide call; their order here is the step order.
     */
    private ArrayList<GuideTarget> targetList = new ArrayList<>();
    /**
     * One entry per target whose view is non-null, filled in as each view lays out; a null entry
     * means that view has not been measured yet.
     */
    private ArrayList<Target> targetCreated = new ArrayList<>();

    /**
     * Preference key of the current guide; showGuide sets it to the screen name plus "_guide", so
     * "orders" gives "orders_guide", and stopGuide marks that key as displayed.
     */
    private String key = "home_screen";

    /**
     * Returns the same object on every call until clean clears the shared reference, after which
     * the next call creates a fresh one.
     */
    public static AppGuide2 init() {
        if (guid == null) {
            guid = new AppGuide2();
        }
        return guid;
    }

    /**
     * Targets already present by equals are skipped, so adding the same target twice still gives a
     * single step.
     */
    public void addTarget(GuideTarget guideTarget) {
        if (!targetList.contains(guideTarget)) {
            targetList.add(guideTarget);
        }
    }

    /**
     * Returns before anything is shown: the guide appears later, once every target view has been
     * laid out.
     */
    public void showGuide(Activity act, String guideScreenName, GuideListener listener) {
        key = guideScreenName + "_guide";
        // If this screen's guide was already shown, the queued targets are dropped so they do not
        // leak into a later guide.
        if (isGuideDisplayed(act, key)) {
            targetList.clear();
            return;
        }
        this.listener = listener;
        Logger.d("some data", targetList.toString());
        // A target whose view is null gets no slot and no step.
        if (targetList != null && targetList.size() > 0) {
            for (int k = 0; k < targetList.size(); k++) {
                if (targetList.get(k).getView() != null) {
                    // Placeholders reserve the slots first, one per target with a non-null view.
                    targetCreated.add(null);
                }
            }
            // slot counts only targets that have views, so createdPos is the place in
            // targetCreated while pos stays the index in targetList; with views at indexes 0 and 2
            // and a null at 1, index 2 gets slot 1.
            int slot = 0;
            for (int i = 0; i < targetList.size(); i++) {
                if (targetList.get(i).getView() != null) {
                    View view = targetList.get(i).getView();
                    int pos = i;
                    int createdPos = slot++;
                    // The view's size and window position are only valid after layout, so the
                    // target is built on the view's first global layout pass.
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Skips the build when a layout pass arrives after clean has emptied
                            // the list.
                            if (targetList != null && targetList.size() > 0) {

                                // Linear interpolator: the animation progress is returned
                                // unchanged.
                                TimeInterpolator timeInterpolator = new TimeInterpolator() {
                                    @Override
                                    public float getInterpolation(float v) {
                                        return v;
                                    }
                                };

                                Shape shape;

                                // Size is the measured view size less the target's offsets
                                // converted by getPixelsInDP; a view 200 pixels wide with an
                                // offset that converts to 20 yields 180.
                                if (targetList.get(pos).getShape() == GuideTarget.ROUNDED_RECTANGLE) {
                                    int widthRe = view.getWidth() - Common.
                                            init().getPixelsInDP(act, targetList.
                                                    get(pos).getNegativeWidthOffsetInDp());
                                    int heightRe = view.getHeight() - Common.
                                            init().getPixelsInDP(act, targetList.
                                                    get(pos).getNegativeHeightOffsetInDp());
                                    shape = new RoundedRectangle(heightRe, widthRe, targetList.get(pos).getRadius(),
                                            targetList.get(pos).getAnimationDuration(), timeInterpolator);

                                } else if (targetList.get(pos).getShape() == GuideTarget.RECTANGLE) {
                                    int widthRe = view.getWidth() - Common.
                                            init().getPixelsInDP(act, targetList.
                                                    get(pos).getNegativeWidthOffsetInDp());
                                    int heightRe = view.getHeight() - Common.
                                            init().getPixelsInDP(act, targetList.
                                                    get(pos).getNegativeHeightOffsetInDp());

                                    // A plain rectangle is the rounded shape with a corner radius
                                    // of 0.
                                    shape = new RoundedRectangle(heightRe, widthRe, 0,
                                            targetList.get(pos).getAnimationDuration(), timeInterpolator);
                                } else {
                                    // Any other shape value gives a circle whose radius is half
                                    // the reduced height, and the width is ignored; a view 48
                                    // pixels high with no offset gives radius 24.
                                    int heightRedC;
                                    heightRedC = view.getHeight() - Common.init().
                                            getPixelsInDP(act, targetList.
                                                    get(pos).getNegativeHeightOffsetInDp());
                                    shape = new Circle((heightRedC / 2), targetList.get(pos).
                                            getAnimationDuration(), timeInterpolator);
                                }

                                // Because inflate is given a root, it attaches the layout and
                                // returns that root, so target_layout is the new container.
                                FrameLayout container = new FrameLayout(act);
                                View target_layout = act.getLayoutInflater()
                                        .inflate(targetList.get(pos).getTargetLayout(), container);

                                Target target = new Target.Builder()
                                        .setAnchor(view)                    // Position where the overlay view will be displayed
                                        .setShape(shape)                                  // Specific shape for this target
                                        .setOverlay(target_layout)
                                        .setOnTargetListener(new OnTargetListener()
                                        {
                                            @Override
                                            public void onStarted()
                                            {

                                                // Show_Where 12 keeps the description where the
                                                // layout puts it; other values move it when the step
                                                // starts, re-reading the view's window position at
                                                // that time.
                                                if(targetList.get(pos).getShow_Where() != 12) {

                                                    RelativeLayout.LayoutParams params =
                                                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    // Window coordinates: loc[0] is the view's left edge
                                                    // and loc[1] its top.
                                                    final int[] loc = new int[2];
                                                    view.getLocationInWindow(loc);

                                                    TextView tvDescription = target_layout.findViewById(R.id.tvDescription);

                                                    // Left, right and bottom start at 16 converted by
                                                    // getPixelsInDP; each mode below sets the top and
                                                    // may override one of the others.
                                                    int marginLeft = Common.init().getPixelsInDP(act, 16);
                                                    int marginRight = Common.init().getPixelsInDP(act, 16);
                                                    int marginBottom = Common.init().getPixelsInDP(act, 16);
                                                    int marginTop ;

                                                    // Mode 11 puts the text 8 below the view's bottom
                                                    // edge.
                                                    if (targetList.get(pos).getShow_Where() == 11) {
                                                        marginTop = loc[1] + view.getHeight() + Common.init().getPixelsInDP(act, 8);
                                                        marginBottom = Common.init().getPixelsInDP(act, 16);

                                                    } else if (targetList.get(pos).getShow_Where() == 13) {
                                                        // Mode 13 starts the text at the view's vertical
                                                        // middle and enlarges the right margin by 100 plus
                                                        // the view's left offset, narrowing the text from
                                                        // the right.
                                                        marginTop = loc[1] + (view.getHeight() / 2);
                                                        marginRight = Common.init()
                                                                .getPixelsInDP(act, 100) + loc[0];

                                                    } else if(targetList.get(pos).getShow_Where() == 10){
                                                        // Mode 10 lifts the text above the view by the
                                                        // text's own height, the view's height and a further
                                                        // gap of 64.
                                                        marginTop = loc[1] - tvDescription.getHeight() - view.getHeight()
                                                                - Common.init().getPixelsInDP(act, 64);
                                                        marginBottom = 0;
                                                    } else {

                                                        // Any other mode places the text just above the
                                                        // view: its top less the description's height.
                                                        marginTop = loc[1] - tvDescription.getHeight();
                                                        marginBottom = 0;
                                                    }

                                                    // Only the margins vary; width stays MATCH_PARENT
                                                    // and height stays WRAP_CONTENT.
                                                    params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                                                    tvDescription.setLayoutParams(params);

                                                }
                                            }

                                            @Override
                                            public void onEnded() {
                                            }
                                        })
                                        .build();

                                TextView tvDescription = target_layout.findViewById(R.id.tvDescription);
                                View tvPrevGuide = target_layout.findViewById(R.id.tvPrevGuide);
                                TextView tvSkipGuide = target_layout.findViewById(R.id.tvSkipGuide);
                                View tvNextGuide = target_layout.findViewById(R.id.tvNextGuide);


                                // The same placement also runs while the step is being built, so
                                // the text is positioned before the step starts; here mode 10 uses
                                // a gap of 24, and the start-time pass then replaces these params.
                                if(targetList.get(pos).getShow_Where() != 12) {

                                    RelativeLayout.LayoutParams params =
                                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    final int[] loc = new int[2];
                                    view.getLocationInWindow(loc);
                                    int marginLeft = Common.init().getPixelsInDP(act, 16);
                                    int marginRight = Common.init().getPixelsInDP(act, 16);
                                    int marginBottom = Common.init().getPixelsInDP(act, 16);
                                    int marginTop ;

                                    if (targetList.get(pos).getShow_Where() == 11) {
                                        marginTop = loc[1] + view.getHeight() + Common.init().getPixelsInDP(act, 8);
                                        marginBottom = Common.init().getPixelsInDP(act, 16);

                                    } else if (targetList.get(pos).getShow_Where() == 13) {
                                        marginTop = loc[1] + (view.getHeight() / 2);
                                        marginRight = loc[0] + Common.init().getPixelsInDP(act, 100);

                                    } else if(targetList.get(pos).getShow_Where() == 10){
                                        marginTop = loc[1] - tvDescription.getHeight() - view.getHeight()
                                                - Common.init().getPixelsInDP(act, 24);
                                        marginBottom = 0;
                                    } else {

                                        marginTop = loc[1] - tvDescription.getHeight();
                                        marginBottom = 0;
                                    }

                                    params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                                    tvDescription.setLayoutParams(params);

                                }

                                tvDescription.setText(targetList.get(pos).getText());
                                // Previous is hidden only on the first step, and only when that
                                // target does not ask to show it.
                                if (pos == 0 && !targetList.get(pos).getShowPrevious()) {
                                    tvPrevGuide.setVisibility(View.INVISIBLE);
                                } else {
                                    tvPrevGuide.setVisibility(View.VISIBLE);
                                }

                                tvNextGuide.setVisibility(View.VISIBLE);

                                // Every step's buttons call the same methods, which act on
                                // whichever step the spotlight is currently showing.
                                tvPrevGuide.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        prevGuide();
                                    }
                                });


                                tvSkipGuide.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        skipGuide(act);
                                    }
                                });

                                tvNextGuide.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        nextGuide();
                                    }
                                });

                                // Removing the listener stops later layout passes from rebuilding
                                // this target and calling startGuide again.
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The slot is filled before startGuide is called, so only the last
                                // view to lay out actually starts the guide; earlier calls return
                                // early.
                                targetCreated.set(createdPos, target);
                                startGuide(act);
                            }
                        }
                    });
                }
            }
        }
    }


    private void startGuide(Activity act) {
        // Returns while any slot is still unfilled.
        for (int index = 0; index < targetCreated.size(); index++) {
            if (targetCreated.get(index) == null) {
                return;
            }
        }
        // Steps run in slot order over a semi_black background, with 300 ms transitions.
        spotlight = new Spotlight.Builder(act)
                .setTargets(targetCreated)
                .setBackgroundColor(R.color.semi_black)
                .setDuration(300L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setOnSpotlightListener(new OnSpotlightListener() {

                    @Override
                    public void onStarted() {
                        // The listener learns the index the spotlight starts at.
                        isGuidRunning = true;
                        if (listener != null) {
                            listener.onGuideStart(spotlight.getCurrentIndex());
                        }
                    }

                    @Override
                    public void onEnded() {
                        // Whenever the spotlight ends, stopGuide runs, so the key is saved and the
                        // state is reset.
                        stopGuide(act);
                    }
                })
                .build();
        spotlight.start();
    }

    public void stopGuide(Activity activity) {
        // The key is marked displayed first, so a later showGuide for this screen returns early.
        setGuideDisplayed(activity, key);
        if (listener != null) {
            listener.onGuideFinish();
        }
        // clean clears the listener, so onGuideFinish has to be sent before it.
        clean();
    }

    private void nextGuide() {
        if (spotlight != null) {
            // onGuideNext is sent only when another step exists; on the last step next is still
            // called with no listener call.
            if (listener != null && (spotlight.getCurrentIndex() + 1) < targetCreated.size()) {
                listener.onGuideNext(spotlight.getCurrentIndex() + 1);
            }

            // next runs 150 ms later on the main thread, and the null check inside covers a clean
            // that happened during the delay.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (spotlight != null) {
                        spotlight.next();
                    }
                }
            }, 150);
        }
    }

    private void prevGuide() {
        // With more than one queued target, Previous steps back and reports the index one below
        // the current one; with one target or none, it finishes the spotlight instead.
        if (spotlight != null && targetList.size() > 1) {
            if (listener != null) {
                listener.onGuidePrev(spotlight.getCurrentIndex() - 1);
            }
            spotlight.previous();
        } else if (spotlight != null) {
            spotlight.finish();
        }
    }

    public void skipGuide(Activity activity) {
        // The listener gets onGuideSkip, then onGuideFinish from stopGuide.
        if (listener != null) {
            listener.onGuideSkip();
        }
        stopGuide(activity);
    }


    /**
     * Finishing the spotlight here can fire its onEnded callback, which calls stopGuide and this
     * method again, so every step must tolerate running twice. That callback comes after the fade
     * out, when a newer guide may be the shared one; only this guide's own slot is cleared.
     */
    public void clean() {
        // The listener is cleared before finish, so a stopGuide re-entered from onEnded finds no
        // listener and does not send onGuideFinish twice.
        listener = null;
        if (spotlight != null) {
            spotlight.finish();
        }
        spotlight = null;
        targetList.clear();
        targetCreated.clear();
        if (guid == this) {
            guid = null;
        }
        isGuidRunning = false;
    }

    /**
     * Displayed flags are kept through PrefManager under the given key.
     */
    private boolean isGuideDisplayed(Context context, String key) {
        return PrefManager.isGuideDisplayed(context, key);
    }

    public void setGuideDisplayed(Context context, String key) {
        PrefManager.setGuideDisplayed(context, key);
    }
}
