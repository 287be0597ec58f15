/*
 * Declares keyProfile, a string constant shared by all types implementing this interface.
 */
package com.cylelin.zamusics;

public interface Preferences {

    String keyProfile = "Y29tLmFtYXBpYW5vLnphbXVzaWNz";
}
