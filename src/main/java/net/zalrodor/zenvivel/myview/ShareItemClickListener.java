/*
 * Forwards the adapter's tapped position to ShareMenuDialog's item listener when one is set; the
 * dialog stays open.
 */
package net.zalrodor.zenvivel.myview;

import net.zalrodor.zenvivel.adapter.WebViewBottomDialogRecycleAdapter;

class ShareItemClickListener implements WebViewBottomDialogRecycleAdapter.OnItemClickListener {
    final ShareMenuDialog dialog;

    ShareItemClickListener(ShareMenuDialog b) {
        dialog = b;
    }

    @Override
    public void onClick(int position) {
        if(dialog.listener != null){
            dialog.listener.onClickItem(position);
        }
    }
}
