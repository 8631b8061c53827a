/*
 * Push-to-talk screen: holding the button transmits and releasing it stops, through the talk-key
 * calls on the service that TalkieActivity provides. The channel name label is refreshed whenever
 * the base class reports a server connection or a channel change. The refresh looks up the channel
 * whose id the settings hold as current.
 */
package com.seldeto.getride.driver.talkie.ui.push_to_talk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.morlunk.jumble.model.IChannel;

public class PushToTalkActivity extends TalkieActivity {

    @BindView(R.id.tvChannelName)
    TextView tvChannelName;
    @BindView(R.id.btnPushToTalk)
    Button btnPushToTalk;

    @Override
    protected void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_push_to_talk);
        ButterKnife.bind(this);
        btnPushToTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only press, release and cancel are acted on. Press starts talking and release or
                // cancel stops it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getService().onTalkKeyDown();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getService().onTalkKeyUp();
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own pressed-state
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Both overrides call the base first and then refresh the label.
     */
    @Override
    protected void serverConnected() {
        super.serverConnected();
        loadChannel();
    }

    @Override
    protected void updateChannel() {
        super.updateChannel();
        loadChannel();
    }

    private void loadChannel() {
        // Looks up the channel id stored as current in the service session's channel list. The
        // label keeps its previous text when no channel with that id is found.
        IChannel iChannel = getService().getSession().getChannel(mTalkieSettings.getChannelCurrentId());
        if (iChannel != null) {
            tvChannelName.setText(iChannel.getName());
        }
    }
}
