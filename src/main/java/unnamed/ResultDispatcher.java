/*
 * A callback that casts each result to TextStyle and forwards it to the font dispatcher. A null
 * result is replaced by a TextStyle built from code -3.
 */
package unnamed;

public class ResultDispatcher implements ResultCallback {
    public final FontResultDispatcher dispatcher;

    @Override
    public void onResult(Object result) {
        // A result of any other type throws ClassCastException here.
        TextStyle typedResult = (TextStyle) result;

        // Если результат = null -- отправляем ошибку
        if (typedResult == null) {
            typedResult = new TextStyle(-3);
        }

        if (dispatcher == null) {
            new NullTargetHelper().reportNull();
        } else {
            dispatcher.dispatch(typedResult);
        }
    }

    public ResultDispatcher(FontResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
