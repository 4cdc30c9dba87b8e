/*
 * Holds a recognition reply as one Response object carrying a request id, the result text, an
 * audio duration, a word count and an untyped word list.
 */
package com.fennovel.portalapp.mvp.model.entity;

public class OneSentenceRecognizeResultBean {

    /**
     * The fields and setter parameters keep their capitalized names (Response, RequestId, Result)
     * as they stand, while the getters and setters follow the usual getX and setX form.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {

        private String RequestId;
        private String Result;
        /**
         * WordSize is an int kept separately from WordList, a plain Object. Nothing checks that
         * the count matches the list's contents, and WordList needs a type check before casting.
         */
        private int AudioDuration;
        private int WordSize;
        private Object WordList;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public int getAudioDuration() {
            return AudioDuration;
        }

        public void setAudioDuration(int AudioDuration) {
            this.AudioDuration = AudioDuration;
        }

        public int getWordSize() {
            return WordSize;
        }

        public void setWordSize(int WordSize) {
            this.WordSize = WordSize;
        }

        public Object getWordList() {
            return WordList;
        }

        public void setWordList(Object WordList) {
            this.WordList = WordList;
        }
    }
}
