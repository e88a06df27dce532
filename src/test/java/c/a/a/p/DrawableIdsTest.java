/*
 * Robolectric tests that walk two drawable id tables by reflection and check that each id
 * resolves, through the application's Resources, to a name under the c.a.a.p package and to a
 * loadable drawable; both tests share one helper.
 */
package c.a.a.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void everyIdOfCAAPNamesItsDrawable() throws IllegalAccessException {
        assertResolves(c.a.a.p.R.drawable.class);
    }

    @Test
    public void everyIdOfCEANamesItsDrawable() throws IllegalAccessException {
        // This table is held to the same c.a.a.p name prefix as the first.
        assertResolves(c.e.a.R.drawable.class);
    }

    private static void assertResolves(Class<?> table) throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : table.getFields()) {
            // The fields are static, so they are read with a null instance.
            int id = field.getInt(null);
            // A field named icon must resolve to "c.a.a.p:drawable/icon".
            assertEquals("c.a.a.p:drawable/" + field.getName(), resources.getResourceName(id));
            // The field name is the failure message, and the drawable loads with no theme.
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }
}
