/*
 * Checks under Robolectric that the permission named by Manifest.permission.C2D_MESSAGE is
 * declared by this app's own package.
 */
package com.vallafen.gorom.adunikstyle;

import static org.junit.Assert.assertEquals;

import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void c2dMessageNamesThePermissionThatTheAppDeclares() throws Exception {
        // getPermissionInfo throws NameNotFoundException when no package declares the permission,
        // which fails the test.
        PermissionInfo permission = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("com.vallafen.gorom.adunikstyle", permission.packageName);
    }
}
