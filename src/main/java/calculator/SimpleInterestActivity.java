/*
 * Builds its screen in code rather than from a layout: a vertical column holding a toolbar and a
 * container below it, into which InterestFragment is placed. The toolbar becomes the action bar,
 * with an up arrow that closes the screen, and its title is looked up by key through AdHelper.
 */
package calculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.converter.InterestFragment;
import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

/**
 * Simple interest between two dates: hosts InterestFragment, the converter's Interest tab, under a
 * toolbar titled from "fess_title".
 */
public class SimpleInterestActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        root.addView(toolbar);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction targets the container by id, so it needs one; generateViewId
        // gives an id that doesn't clash with other views.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 makes the container take all the height the toolbar leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(new AdHelper().getString(this, "fess_title"));
        // With a saved state the fragment manager brings back the earlier fragment, so a new one
        // is added only on first creation and no second copy is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new InterestFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the call still reaches the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
