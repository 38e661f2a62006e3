/*
 * A floating overlay panel drawn over other apps through WindowManager, which lists the URL log
 * entries held in SingletonClass.urlList. The entries are shown through WsLogListAdapter. The
 * panel can be dragged, opened as a list, cleared and closed from its icons. Other code drives it
 * with start intents whose "action" extra is "stop", "updateData" or "hideList". updateData
 * refreshes the count in the title and asks the adapter to redraw, so it should follow any change
 * to urlList.
 */
package com.evravan.jewelflowpro.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WsLogListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class WsLogcatFloatingViewService extends Service implements View.OnClickListener {
    private View mFloatingView;
    private WindowManager mWindowManager;
    private LinearLayout ll_url_list;
    private RecyclerView rv_logs_list;
    private TextView listTitle;

    public WsLogcatFloatingViewService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; the overlay is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_url_log_floating_widget, null);

        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission to have been granted
        // before the service starts. FLAG_NOT_FOCUSABLE lets key input stay with the app
        // underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //Specify the view position
        params.gravity = Gravity.TOP | Gravity.START;

        //Initially view will be added at the top, 64dp down
        params.x = 0;
        params.y = Common.init().getPixelsInDP(getApplicationContext(),64);

        //Add the view to the window
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, params);

        ll_url_list = (LinearLayout) mFloatingView.findViewById(R.id.ll_url_list);

        ImageView iv_list = (ImageView) mFloatingView.findViewById(R.id.iv_log_list);
        ImageView iv_clear = (ImageView) mFloatingView.findViewById(R.id.iv_clear_logs);
        ImageView iv_close = (ImageView) mFloatingView.findViewById(R.id.iv_close);
        listTitle = mFloatingView.findViewById(R.id.title);

        ImageButton button = (ImageButton)mFloatingView.findViewById(R.id.close_btn_list);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the list; the overlay bar stays on screen.
                ll_url_list.setVisibility(View.GONE);
            }
        });

        iv_list.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        iv_clear.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        iv_close.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        iv_list.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Must run before any updateData call, since updateData skips the redraw while
        // rv_logs_list is null.
        loadList();

        mFloatingView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes later ACTION_MOVE events arrive.
                    // params is the same object the window was added with and is changed in place.
                    case MotionEvent.ACTION_DOWN:
                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //Calculate the X and Y coordinates of the view.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        // Example: window at (0,168), finger down at raw (100,300) and moved to
                        // (150,280), giving x 50 and y 148.
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        //Update the layout with new X & Y coordinates
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                return false;
            }
        });
    }

    private void loadList() {
        //list
        rv_logs_list = (RecyclerView) mFloatingView.findViewById(R.id.rv_logs_list);
        rv_logs_list.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv_logs_list.setLayoutManager(layoutManager);
        WsLogListAdapter wsLogListAdapter = new WsLogListAdapter(SingletonClass.getinstance().urlList, Common.onWsLogListItemClickListener);
        rv_logs_list.setAdapter(wsLogListAdapter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The three checks are independent and ignore case. A missing or unknown action does
        // nothing beyond the superclass call.
        if (intent !=null && intent.getStringExtra("action")!=null && intent.getStringExtra("action").equalsIgnoreCase("stop")) {
            this.stopSelf();
        }

        if (intent !=null && intent.getStringExtra("action")!=null && intent.getStringExtra("action").equalsIgnoreCase("updateData")) {
            this.updateData();
        }

        if (intent !=null && intent.getStringExtra("action")!=null && intent.getStringExtra("action").equalsIgnoreCase("hideList")) {
            ll_url_list.setVisibility(View.GONE);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removing it, the overlay window would stay on screen after the service is
        // destroyed.
        if (mFloatingView != null) mWindowManager.removeView(mFloatingView);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_log_list:
                openList();
                break;
            case R.id.iv_clear_logs:
                // Clearing hides the list, empties the shared urlList and refreshes the title
                // count to 0.
                ll_url_list.setVisibility(View.GONE);
                SingletonClass.getinstance().urlList.clear();
                updateData();
                JfToast.makeText(this,"Ws Logs list cleared", Toast.LENGTH_LONG);

                break;
            case R.id.iv_close:
                this.stopSelf();
                break;
        }
    }

    private void openList() {
        updateData();
        ll_url_list.setVisibility(View.VISIBLE);
    }

    private void updateData() {
        listTitle.setText("Ws logcat list (" + SingletonClass.getinstance().urlList.size() + ")");
        if (rv_logs_list!=null && rv_logs_list.getAdapter()!=null) {
            rv_logs_list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Closing the app's task also stops the service, which removes the overlay through
        // onDestroy.
        this.stopSelf();
    }
}
