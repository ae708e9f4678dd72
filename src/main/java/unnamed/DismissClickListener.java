/*
 * Click handler that dismisses the PopupDialog given at construction and leaves the activity
 * running.
 */
package unnamed;

import android.view.View;

    class DismissClickListener implements View.OnClickListener {
        final ClearCacheHandler owner;
        DismissClickListener(final ClearCacheHandler owner,final PopupDialog dialog){
            this.owner = owner;
            this.dialog = dialog;
        }

        private final PopupDialog dialog;

        @Override
        public void onClick(View v) {
            // Only the dialog closes; nothing is called on the owner.
            dialog.dismiss();
        }
    }
