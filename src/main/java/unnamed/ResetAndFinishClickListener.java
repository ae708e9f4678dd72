/*
 * Click handler that runs the owner's action with its stored text, sets the settings state to 0,
 * then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.itold.ttkpgl.MainActivity;

    class ResetAndFinishClickListener implements View.OnClickListener {
        final ClearCacheHandler owner;
        ResetAndFinishClickListener(final ClearCacheHandler owner,String txt,Context cxt){
            this.owner = owner;
            this.text = txt;
            this.context = cxt;
        }

        private final String text;
        private final Context context;

        @Override
        public void onClick(View v) {
            owner.performAction(text);
            // The reset comes after the action and before finish, so state is already 0 through
            // AppManager.getInstance() when the activity closes.
            AppManager.getInstance().getSettings().setState(0);
            ((MainActivity)context).finish();
        }
    }
