// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): the DRM session calls StubHandler answers.
package app.media;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.parser.Parser;
import app.source.EventListener;

public interface ExtractorSource {
    byte[] openSession() throws MediaDrmException;

    byte[] decrypt(byte[] first, byte[] second);

    MediaDrmRequest createKeyRequest(byte[] data, List list, int type, HashMap map);

    void setKeyResponse(byte[] first, byte[] second);

    Map queryKeyStatus(byte[] data);

    void removeKeys(byte[] data);

    void restoreSession(byte[] data);

    void release();

    void setListener(EventListener eventListener);

    boolean verifySignature(String str, byte[] data);

    int getType();

    Extractor createDecoder();

    Parser createParser(byte[] data);
}
