/*
 * Click handler that only finishes the activity it was built with, ignoring the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.itold.ttkpgl.MainActivity;

    class CloseActivityClickListener implements View.OnClickListener{
        final ClearCacheHandler owner;
        CloseActivityClickListener(final ClearCacheHandler owner,Context cxt){
            this.owner = owner;
            this.context = cxt;
        }
        private final Context context;

        /**
         * Context must actually be a MainActivity, otherwise the cast in onClick throws
         * ClassCastException.
         */
        @Override
        public void onClick(View v) {
            ((MainActivity)context).finish();
        }
    }
