/*
 * Holds one part of speech with its list of definitions, each an inner Definitions object pairing
 * a definition with an example. Fields start empty and are exposed only through getters.
 */
package com.teldetix.ios.launcher.model;

import java.util.ArrayList;

public class DictionaryMeaning {
    private String partOfSpeech = "";
    private ArrayList<Definitions> definitions = new ArrayList<>();

    public ArrayList<Definitions> getDefinitions() {
        return definitions;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public class Definitions {
        private String definition = "";
        private String example = "";

        public String getDefinition() {
            return definition;
        }

        public String getExample() {
            return example;
        }
    }
}
