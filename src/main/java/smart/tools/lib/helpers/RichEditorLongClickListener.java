package smart.tools.lib.helpers;

import android.view.View;

import brinoria.smart.tool.smarttoolslib.RichEditor1;

/** Consumes long presses on a RichEditor1, so its text shows no selection or context menu. */
public class RichEditorLongClickListener implements View.OnLongClickListener {
    public final RichEditor1 editor;

    public RichEditorLongClickListener(RichEditor1 editor) {
        this.editor = editor;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
