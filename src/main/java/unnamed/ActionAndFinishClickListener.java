/*
 * Click handler that hands its stored text to the owning ClearCacheHandler's performAction and
 * then finishes the activity it was given as context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.itold.ttkpgl.MainActivity;

    class ActionAndFinishClickListener implements View.OnClickListener{

        final ClearCacheHandler owner;
        ActionAndFinishClickListener(final ClearCacheHandler owner,String txt,Context cxt){
            this.owner = owner;
            this.text = txt;
            this.context = cxt;
        }

        private final String text;
        private final Context context;

        @Override
        public void onClick(View v) {
            // The action runs before finish, while the activity is still open; context must be a
            // MainActivity or the cast below throws ClassCastException.
            owner.performAction(text);
            ((MainActivity)context).finish();
        }
    }
