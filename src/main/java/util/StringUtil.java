// Stand-in: the real decoder of the hidden strings is not written here.
// decrypt hands its data back as it is.
package util;

public final class StringUtil
{
    public static String decrypt(String data, String key) {
        return data;
    }
}
