/*
 * Common parent for every entity, linking them to BaseModel.
 */
package org.sytanix.mobilbagis.model.entity;

import cc.BaseModel;

public abstract class BaseEntity extends BaseModel {

}
