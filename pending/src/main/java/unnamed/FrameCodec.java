/*
 * Declares a codec contract whose int-returning methods take a scope, field list and index or
 * limit, while decodeFrame returns a FrameResult.
 */
package unnamed;

import java.util.List;

public interface FrameCodec
{
    int measure(CodecScope scope, List fields, int startIndex);

    int estimate(CodecScope scope, List fields, int limit);

    FrameResult decodeFrame(FrameScope dat, List fields, long limit);

    int encode(CodecScope scope, List fields, int startIndex);

    int skip(CodecScope scope, List fields, int limit);
}
