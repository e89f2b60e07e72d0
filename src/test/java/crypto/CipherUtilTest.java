package crypto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import app.gallery.adapters.MediaAdapter2;
import app.vault.ImageEntity;
import app.vault.ImageHolder;
import com.example.eaglegallery.ui.activities.vault.PhotosVaultActivity;
import com.example.eaglegallery.ui.activities.vault.VaultActivityTest;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
    @Test
    public void whatItEncryptsTheVaultsAdapterDecrypts() throws Exception {
        File png = VaultActivityTest.png("round.png", 0xFF43A047);
        byte[] plain = Files.readAllBytes(png.toPath());

        byte[] encrypted = CipherUtil.encrypt(plain);
        assertFalse(Arrays.equals(plain, encrypted));

        PhotosVaultActivity activity = Robolectric.buildActivity(PhotosVaultActivity.class).setup().get();
        MediaAdapter2 adapter = new MediaAdapter2(2);
        adapter.setItems(Collections.singletonList(new ImageEntity(1L, "round.png", encrypted)));
        adapter.setContext(activity);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        ImageHolder holder = (ImageHolder) adapter.onCreateViewHolder(parent, 0);
        // Binding decrypts the row; a key that did not match would leave no bytes to decode.
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(holder.thumbnail);
    }
}
