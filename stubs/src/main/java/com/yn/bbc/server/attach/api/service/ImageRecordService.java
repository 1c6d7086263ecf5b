/* Stand-in backend (stubs/): an API of the platform's services. */
package com.yn.bbc.server.attach.api.service;

import com.yn.bbc.server.attach.api.dto.args.ImageRecordArgs;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;

public interface ImageRecordService {
    ResponseDTO<ImageRecordArgs> save(ImageRecordArgs imageRecord);
}
