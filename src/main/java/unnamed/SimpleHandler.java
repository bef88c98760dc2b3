package unnamed;

import android.os.Build;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.DeviceInfoDTO;
import app.eleven.com.fastfiletransfer.models.MessageDTO;
import app.eleven.com.fastfiletransfer.models.MessageListDTO;
import app.eleven.com.fastfiletransfer.models.UseAuthDTO;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The small routes, by mode: 0 /checkUseAuth (whether the server asks for a password),
 * 1 /deviceInfo, 2 /heartbeat, 3 /messageList, 4 /openExternalStoragePermissionRequest (asks the
 * app on the phone to request the storage permission), 5 /test/download (size bytes), 6 /test/ping,
 * 7 /test/upload (reads the body and answers its size).
 */
public final class SimpleHandler extends RequestHandler {
    public final int mode;

    public SimpleHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public HttpResponse handle(HttpSession session) {
        switch (this.mode) {
            case 0: {
                UseAuthDTO dto = new UseAuthDTO();
                // On only when the server is a RouteServer whose rootPath is set, the same test
                // SecurityFilter uses.
                dto.setEnable(session.server instanceof RouteServer && ((RouteServer) session.server).rootPath != null);
                return jsonResponse(dto);
            }
            case 1:
                return jsonResponse(new DeviceInfoDTO(deviceName()));
            case 3:
                return jsonResponse(new MessageListDTO(messages()));
            case 4:
                org.greenrobot.eventbus.EventBus.getDefault().post(new PermissionEvent());
                return jsonResponse(new BaseDTO());
            case 5:
                return testDownload(session);
            case 7:
                return testUpload(session);
            default:
                // 2 heartbeat and 6 ping: an empty success, the reply time is what counts.
                return jsonResponse(new BaseDTO());
        }
    }

    /**
     * Avoids naming the maker twice: "Google" with "Pixel 7" gives "Google Pixel 7", but "samsung"
     * with "Samsung SM-G991B" gives just the model. Null fields count as empty.
     */
    private static String deviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (manufacturer.isEmpty() || model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    private static ArrayList<MessageDTO> messages() {
        Object[] messages;
        // The list is copied under its lock and the DTOs are built outside it, so the lock is held
        // only for the copy.
        synchronized (Analytics.messages) {
            messages = Analytics.messages.toArray();
        }
        ArrayList<MessageDTO> list = new ArrayList<>(messages.length);
        for (Object item : messages) {
            ChatMessage message = (ChatMessage) item;
            // Sender ME maps to 0 and any other sender to 1. TEXT maps to 0 and any other type to
            // 1. An attachment's name wins over the message's own name.
            list.add(new MessageDTO(message.id, message.content, message.sender == MessageSender.ME ? 0 : 1,
                    message.type == MessageType.TEXT ? 0 : 1, message.attachment != null ? message.attachment.name : message.name, message.extra, message.createdTime,
                    message.state.code, message.updatedTime));
        }
        return list;
    }

    private HttpResponse testDownload(HttpSession session) {
        long size;
        try {
            // A missing size lands here too, because Long.parseLong(null) throws
            // NumberFormatException.
            size = Long.parseLong(session.params.get("size"));
        } catch (NumberFormatException e) {
            size = -1;
        }
        // Negative sizes are refused with -15. Zero gives an empty body.
        if (size < 0) {
            BaseDTO dto = new BaseDTO();
            Exceptions.setError(dto, -15, ErrorCode.INVALID_PARAM, RequestFilter.language(session));
            return jsonResponse(dto);
        }
        HttpResponse response = new HttpResponse(2, "application/octet-stream", new FillerStream(size), size);
        // no-store keeps a cached copy from answering a repeated test.
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    private HttpResponse testUpload(HttpSession session) {
        long received = 0;
        byte[] buffer = new byte[65536];
        try {
            int read;
            // Reads to the end of the stream. The body is counted but not kept, so its size isn't
            // bounded by memory.
            while ((read = session.inputStream.read(buffer)) >= 0) {
                received += read;
            }
        } catch (IOException e) {
            BaseDTO dto = new BaseDTO();
            Exceptions.setError(dto, -1, ErrorCode.COMMON_ERROR, RequestFilter.language(session));
            return jsonResponse(dto);
        }
        UploadTestDTO dto = new UploadTestDTO();
        dto.size = received;
        return jsonResponse(dto);
    }

    /** The reply of /test/upload: the number of body bytes the phone received. */
    public static final class UploadTestDTO extends BaseDTO {
        public long size;
    }

    /** length bytes of filler for the download test, made as they are read. */
    private static final class FillerStream extends InputStream {
        private long left;

        FillerStream(long length) {
            this.left = length;
        }

        @Override
        public int read() {
            // Once left reaches 0, every read reports the end of the stream.
            if (this.left <= 0) {
                return -1;
            }
            this.left--;
            return (int) (this.left & 0xff);
        }

        @Override
        public int read(byte[] b, int off, int len) {
            if (this.left <= 0) {
                return -1;
            }
            // Never more than len, so the count fits an int even when left is huge.
            int count = (int) Math.min(len, this.left);
            for (int i = 0; i < count; i++) {
                b[off + i] = (byte) (this.left - i);
            }
            this.left -= count;
            return count;
        }
    }
}
