/*
 * Robolectric tests for the fourth home tab, reached through the fragment in R.id.fl_tab4 of a
 * freshly launched MainActivity. One test taps the grid and the three list buttons and reads the
 * started intents. The other walks the camera button through a denied and then a granted camera
 * permission.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static com.zenreria.zdzq.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.RecognitionPhotographActivity;
import com.zenreria.zdzq.activty.VideoListActivity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    private final MainActivity activity = launch(MainActivity.class, intent(MainActivity.class));
    /**
     * requireView throws if the fragment has no view yet, which fails the test early.
     */
    private final View tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_tab4).requireView();

    @Test
    public void gridAndButtonsOpenTheirScreens() {
        // The ad container should hold exactly one view.
        assertEquals(1, ((ViewGroup) tab.findViewById(R.id.ad_container)).getChildCount());
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Child 3 is the last of the four grid rows.
        grid.getChildAt(3).performClick();
        VideoModel video = (VideoModel) next(activity).getSerializableExtra("video");
        // The last grid row is a type 12 video, the same type the hot button opens below.
        assertEquals("山药", video.getContent());
        assertEquals("12", video.getType());

        // The buttons map to list types 10, 11 and 12, hence 10 + i below.
        int[] buttons = {R.id.btn_shape, R.id.btn_common, R.id.btn_hot};
        String[] titles = {"按形状找菜", "常见蔬菜", "热门蔬菜"};
        for (int i = 0; i < 3; i++) {
            tab.findViewById(buttons[i]).performClick();
            Intent list = next(activity);
            assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(titles[i], list.getStringExtra("title"));
            assertEquals(String.valueOf(10 + i), list.getStringExtra("type"));
        }
    }

    @Test
    public void cameraOpensRecognitionOnlyOnceGranted() {
        tab.findViewById(R.id.btn_camera).performClick();
        // the system permission dialog, not the recognition screen
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(activity).getAction());
        // The screen also shows a toast giving the reason the camera is needed.
        assertEquals("请求相机权限:用于识别", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Feeding a denial back through the activity must start nothing.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(next(activity));

        // With the permission granted, the tap skips the request and opens recognition directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab.findViewById(R.id.btn_camera).performClick();
        assertEquals(RecognitionPhotographActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
