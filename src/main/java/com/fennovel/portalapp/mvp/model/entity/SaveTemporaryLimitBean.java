/*
 * Adds no fields or methods; everything it has comes from BaseResponse.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class SaveTemporaryLimitBean extends BaseResponse {
}
