package unnamed;

/**
 * Counts the missing values it is told of; each call records its code as the last one.
 */
public class NullPetDataGuard {
    public int count;
    public int lastCode;

    public void reportNull() {
        count++;
    }

    public void check() {
        count++;
    }

    public void guard() {
        count++;
    }

    public void onError() {
        count++;
    }

    public void clearCache() {
        count = 0;
    }

    public void fail(int code) {
        count++;
        lastCode = code;
    }

    public void check(int code) {
        count++;
        lastCode = code;
    }

    public void guard(int code) {
        count++;
        lastCode = code;
    }

    public void advance(int code) {
        lastCode += code;
    }

    public void seek(int code) {
        lastCode = code;
    }

    public void scale(int code) {
        lastCode *= code;
    }

    public void handle(int code) {
        count++;
        lastCode = code;
    }
}
