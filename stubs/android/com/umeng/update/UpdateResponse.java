/* Stand-in for the Umeng update SDK's update description, which no registry serves; the stand-in never has one to give. */
package com.umeng.update;

public class UpdateResponse {}
