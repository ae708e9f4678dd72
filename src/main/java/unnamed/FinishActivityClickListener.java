/*
 * Click handler that finishes the activity passed in as its context when the attached view is
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.itold.ttkpgl.MainActivity;

    class FinishActivityClickListener implements View.OnClickListener {
        final ClearCacheHandler owner;
        /**
         * cxt is stored unchecked, yet onClick casts it to MainActivity, so any other Context
         * throws ClassCastException.
         */
        FinishActivityClickListener(final ClearCacheHandler owner,final Context cxt){
            this.owner = owner;
            this.context = cxt;
        }        private final Context context;
        @Override
        public void onClick(View v) {
            ((MainActivity)context).finish();
        }

    }
